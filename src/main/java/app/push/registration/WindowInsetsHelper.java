/*
 * Holds two calls from the API 30 window-insets API, used by MainActivityRunnable's kind 2 behind
 * its SDK_INT check.
 */
package app.push.registration;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void disableFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setTransientSystemBars(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(2);
    }
}
