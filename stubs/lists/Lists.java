package lists;

import java.util.List;

/** Stand-in name for Kotlin's kotlin.collections.CollectionsKt.listOf. */
public final class Lists {
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
