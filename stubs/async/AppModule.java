package async;

/** Second stand-in name for kotlinx-coroutines' JobImpl. */
public final class AppModule extends coroutine.JobImpl {
}
