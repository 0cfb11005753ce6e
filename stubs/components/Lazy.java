/*
 * Computes its value once, on first get.
 */
package components;

import kotlin.jvm.functions.Function0;

/** Stand-in for Firebase's Lazy: a value made on first get, handed on to kotlin.Lazy. */
public final class Lazy<T> {
    private final kotlin.Lazy<T> value;

    public Lazy(Function0<T> initializer) {
        this.value = kotlin.LazyKt.lazy(initializer);
    }

    public T get() {
        return value.getValue();
    }
}
