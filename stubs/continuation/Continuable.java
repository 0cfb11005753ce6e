package continuation;

import kotlin.coroutines.CoroutineContext;

/** Second stand-in name for Kotlin's kotlin.coroutines.Continuation. */
public interface Continuable extends coroutines.Continuation {
    /** The continuation itself, or one that hands its context and results on to it. */
    static Continuable of(kotlin.coroutines.Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof Continuable) {
            return (Continuable) continuation;
        }
        return new Continuable() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
