package collections;

/** Stand-in name for Kotlin's kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class Iterables {
    public static int sizeOrDefault(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
