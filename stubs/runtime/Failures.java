package runtime;

import java.io.Closeable;

/** Stand-in for Kotlin's kotlin.ResultKt and kotlin.io.CloseableKt helpers. */
public class Failures {
    public static outcome.Failure createFailure(Throwable exception) {
        return new outcome.Failure(exception);
    }

    /** Throws the error of a failed outcome, ours or one that Kotlin's coroutines resume with. */
    public static void throwOnFailure(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome instanceof outcome.Failure
                ? kotlin.ResultKt.createFailure(((outcome.Failure) outcome).exception) : outcome);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
