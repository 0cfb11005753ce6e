package scope;

/** Second stand-in name for kotlinx.coroutines.CoroutineScope. */
public interface Scope extends coroutine.CoroutineScope {
}
