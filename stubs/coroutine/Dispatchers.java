package coroutine;

/** Stand-in name for kotlinx.coroutines.Dispatchers. */
public final class Dispatchers {
    public static final scheduling.DefaultIoScheduler IO = new scheduling.DefaultIoScheduler();
}
