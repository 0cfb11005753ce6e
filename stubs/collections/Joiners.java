package collections;

/**
 * Stand-in name for Kotlin's kotlin.collections.CollectionsKt.joinTo as trimIndent calls it: the
 * lines joined with newlines.
 */
public final class Joiners {
    public static <A extends Appendable> A joinTo(Iterable<?> lines, A buffer) {
        return kotlin.collections.CollectionsKt.joinTo(lines, buffer, "\n", "", "", -1, "...", null);
    }
}
