package scope;

/** Second stand-in name for kotlinx-coroutines' ContextScope. */
public final class ContextScope extends ContainerScope {
    public ContextScope(context.Container container) {
        super(container);
    }
}
