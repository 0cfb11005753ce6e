package suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in name for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /** With no completion the context is empty. */
    public ContinuationImpl(Continuation completion) {
        super(completion, completion == null ? EmptyCoroutineContext.INSTANCE : completion.getContext());
    }
}
