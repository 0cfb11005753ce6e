package async;

import kotlin.coroutines.CoroutineContext;

/** Second stand-in name for kotlinx.coroutines.Job.Key. */
public final class ServiceKeys {
    public static final CoroutineContext.Key key = coroutine.Job.Key;
}
