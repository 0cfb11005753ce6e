/*
 * setException fails the wrapped future.
 */
package concurrent;

/** Stand-in for the Completer of a callback future: completes its future with an error. */
public final class Completer {
    public final Object future;

    public Completer(futures.AbstractValueFuture future) {
        this.future = future;
    }

    public boolean setException(Throwable error) {
        return ((futures.AbstractValueFuture) future).setException(error);
    }
}
