/*
 * Wraps Handler.createAsync for a looper.
 */
package profiles;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the profile installer's handler helper: Handler.createAsync (API 28). */
public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
