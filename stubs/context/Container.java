package context;

import kotlin.coroutines.CoroutineContext;

/** Stand-in name for kotlinx-coroutines' CoroutineContext: holds the real context. */
public class Container {
    public final CoroutineContext context;

    public Container(CoroutineContext context) {
        this.context = context;
    }

    public Object get(CoroutineContext.Key key) {
        return context.get(key);
    }

    public Container plus(Container other) {
        return new Container(context.plus(other.context));
    }
}
