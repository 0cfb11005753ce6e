/*
 * delegate starts as EMPTY, which always yields null.
 */
package components;

/** Stand-in for Firebase's OptionalProvider: a provider set once, and the handler waiting for it. */
public final class DeferredProvider {
    public static final inject.ValueProvider EMPTY = () -> null;
    public inject.ValueProvider delegate = EMPTY;
    public app.push.registration.ComponentAdapter pending;

    public DeferredProvider(app.push.registration.ComponentAdapter pending) {
        this.pending = pending;
    }
}
