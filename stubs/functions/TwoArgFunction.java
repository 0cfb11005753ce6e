package functions;

/** Second stand-in name for Kotlin's kotlin.jvm.functions.Function2. */
public interface TwoArgFunction extends Function2 {
}
