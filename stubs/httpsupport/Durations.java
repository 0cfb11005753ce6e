package httpsupport;

import java.util.concurrent.TimeUnit;

/** Stand-in for OkHttp's duration check: the app's timeout, 10 seconds, in milliseconds. */
public final class Durations {
    public static int timeoutMillis() {
        return (int) TimeUnit.SECONDS.toMillis(10);
    }
}
