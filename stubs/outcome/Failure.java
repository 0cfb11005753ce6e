package outcome;

/** Stand-in for Kotlin's kotlin.Result.Failure: an outcome that holds the error. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
