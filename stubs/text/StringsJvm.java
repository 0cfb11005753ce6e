package text;

/** Stand-in name for Kotlin's kotlin.text.StringsKt (JVM part: replace, startsWith). */
public final class StringsJvm {
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
