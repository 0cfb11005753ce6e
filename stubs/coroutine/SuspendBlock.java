package coroutine;

import continuation.Continuable;

/** Second stand-in name for Kotlin's SuspendLambda, whose continuations are called Continuable. */
public abstract class SuspendBlock extends suspend.SuspendLambda implements Continuable {
    protected SuspendBlock(Continuable completion) {
        super(completion);
    }

    public abstract Continuable create(Object value, Continuable completion);

    @Override
    public coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        return create(value, Continuable.of(completion));
    }
}
