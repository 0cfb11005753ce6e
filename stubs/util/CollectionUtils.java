package util;

import java.util.List;

/** Stand-in name for Kotlin's kotlin.collections.CollectionsKt.listOf(element). */
public final class CollectionUtils {
    public static <T> List<T> singletonList(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
