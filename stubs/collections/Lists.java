package collections;

import java.util.List;

/** Stand-in name for Kotlin's kotlin.collections.CollectionsKt.lastIndex. */
public final class Lists {
    public static int lastIndex(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
