package coroutine;

/** Stand-in name for kotlinx-coroutines' JobImpl: a context that holds a new, active Job. */
public class JobImpl extends context.Container {
    public JobImpl() {
        super(kotlinx.coroutines.JobKt.Job(null));
    }
}
