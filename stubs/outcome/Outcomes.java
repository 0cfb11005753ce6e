package outcome;

/** Stand-in for Kotlin's Result.exceptionOrNull over the outcomes that runtime.Failures makes. */
public final class Outcomes {
    public static Throwable exceptionOrNull(Object outcome) {
        return outcome instanceof Failure ? ((Failure) outcome).exception : null;
    }
}
