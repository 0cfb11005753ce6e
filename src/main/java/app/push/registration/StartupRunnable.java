/*
 * Runs small jobs chosen by kind with a Context. Kind 0 shows the image-saved toast, and kinds 1
 * to 3 form a chain started from the profile-installer initializer. Kind 1 waits on the main
 * looper, kind 2 moves the work to a background thread, and kind 3 writes the profile there.
 */
package app.push.registration;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import diagnostics.DiagnosticsListener;
import profiles.AsyncHandlers;
import profiles.DirectExecutor;
import profiles.ProfileWriter;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupRunnable implements Runnable {
    public final int kind;
    public final Context context;

    @Override
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "图片已保存到相册", 0).show();
                return;
            case 1:
                // Schedule the background step after 5 s plus a random delay below 1 s
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the total delay is
                // 5000 to 5999 ms, e.g. 5437.
                int jitter = random.nextInt((int) Math.max(1000L, 1L));
                handler.postDelayed(new StartupRunnable(context, 2), jitter + 5000);
                return;
            case 2:
                // Core size 0 with keep-alive 0 gives one worker thread that ends once the task is
                // done, so no thread stays behind.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupRunnable(context, 3));
                return;
            default:
                DirectExecutor executor = new DirectExecutor();
                DiagnosticsListener callback = ProfileWriter.DEFAULT_CALLBACK;
                ProfileWriter.writeProfile(context, executor, callback, false);
                return;
        }
    }

    public StartupRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    /**
     * The initializer argument is not stored, and this form always builds kind 1.
     */
    public StartupRunnable(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 1;
        this.context = context;
    }
}
