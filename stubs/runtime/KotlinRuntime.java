package runtime;

/** Second stand-in name for Kotlin's runtime helpers; adds kotlin.text.CharsKt.isWhitespace. */
public final class KotlinRuntime extends Failures {
    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
