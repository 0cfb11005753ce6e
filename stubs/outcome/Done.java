package outcome;

/** Second stand-in name for Kotlin's kotlin.Unit, used as the value of a successful outcome. */
public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
