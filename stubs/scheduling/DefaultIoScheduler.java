package scheduling;

/** Stand-in name for kotlinx-coroutines' IO dispatcher (Dispatchers.IO). */
public final class DefaultIoScheduler extends context.Container {
    public DefaultIoScheduler() {
        super(kotlinx.coroutines.Dispatchers.getIO());
    }
}
