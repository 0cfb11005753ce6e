package suspend;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in name for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda with a receiver (arity
 * 2): kotlinx-coroutines starts it through create, which is handed on to the create that takes the
 * stand-in continuation, with the scope given as a scope.Scope.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements coroutines.Continuation {
    protected SuspendLambda(coroutines.Continuation completion) {
        super(2, completion);
    }

    public abstract coroutines.Continuation create(Object value, coroutines.Continuation completion);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        if (value instanceof CoroutineScope && !(value instanceof scope.Scope)) {
            value = new scope.ContainerScope(new context.Container(((CoroutineScope) value).getCoroutineContext()));
        }
        return (Continuation) create(value, continuation.Continuable.of((Continuation) completion));
    }
}
