package scope;

import kotlin.coroutines.CoroutineContext;

/** Stand-in name for kotlinx-coroutines' ContextScope: a scope over a context. */
public class ContainerScope implements Scope {
    public final context.Container container;

    public ContainerScope(context.Container container) {
        this.container = container;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return container.context;
    }
}
