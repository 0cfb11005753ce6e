package coroutines;

/** Stand-in name for Kotlin's kotlin.coroutines.Continuation. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
