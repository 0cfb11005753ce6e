package async;

/** Stand-in for the application's coroutine context: kotlinx-coroutines' IO dispatcher. */
public final class AppContainerHolder {
    public static final context.Container container = coroutine.Dispatchers.IO;
}
