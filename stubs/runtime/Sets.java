package runtime;

import java.util.Set;

/** Stand-in name for Kotlin's kotlin.collections.SetsKt. */
public final class Sets {
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
