package async;

/** Second stand-in name for kotlinx-coroutines' BuildersKt (launch). */
public final class Coroutines extends coroutine.Builders {
}
