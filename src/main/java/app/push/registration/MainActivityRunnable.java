/*
 * Runs one of three jobs on MainActivity, picked by kind: finishing startup, sizing the start
 * screen's progress bar, or hiding the system bars. Kind 0 and any unlisted kind call
 * completeStartup, and MainActivityAction posts kind 0 one second after it first runs. Each
 * lateinit view it touches throws UninitializedPropertyAccessException if it is not yet assigned.
 */
package app.push.registration;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import com.elmezo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    activity.completeStartup();
                    return;
                }
            case 1:
                {
                    // A width of 0 or less, as a view reports before it is laid out, falls back to
                    // startOverlay. For example, a container width of 0 and an overlay width of
                    // 360 give a bar 342 wide. If both widths are 0 or less, nothing is resized.
                    View container = activity.startProgressContainer;
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("startProgressContainer");
                        throw null;
                    }
                    int width = container.getWidth();
                    Integer measured = width;
                    if (width <= 0) {
                        measured = null;
                    }
                    int availableWidth;
                    if (measured != null) {
                        availableWidth = measured;
                    } else {
                        View overlay = activity.startOverlay;
                        if (overlay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startOverlay");
                            throw null;
                        }
                        availableWidth = overlay.getWidth();
                    }
                    if (availableWidth > 0) {
                        View progressBar = activity.startProgressBar;
                        if (progressBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startProgressBar");
                            throw null;
                        }
                        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                        LinearLayout.LayoutParams params;
                        // Resizing needs LinearLayout.LayoutParams. With any other params type the
                        // width stays as it is, but a layout pass is still requested below.
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            params = (LinearLayout.LayoutParams) layoutParams;
                        } else {
                            params = null;
                        }
                        // stretch the progress bar to 95% of the available width
                        if (params != null) {
                            // The product is truncated toward zero: 400 gives 380, and 333 gives
                            // 316 because 316.35 is cast down.
                            params.width = (int) (availableWidth * 0.95F);
                            params.gravity = 1;
                            View bar = activity.startProgressBar;
                            if (bar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("startProgressBar");
                                throw null;
                            }
                            bar.setLayoutParams(params);
                        }
                        View bar = activity.startProgressBar;
                        if (bar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startProgressBar");
                            throw null;
                        }
                        bar.requestLayout();
                    }
                    return;
                }
            case 2:
                {
                    // API 30 and later uses the window's insets controller through
                    // WindowInsetsHelper; older versions instead set a fixed system UI visibility
                    // value on the decor view.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsHelper.disableFitsSystemWindows(activity.getWindow());
                        WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                        // getInsetsController can return null, in which case the bars stay as they
                        // are even though decor fitting has already been turned off.
                        if (insetsController != null) {
                            insetsController.hide(WindowInsets.Type.systemBars());
                            WindowInsetsHelper.setTransientSystemBars(insetsController);
                        }
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                    }
                    return;
                }
            default:
                {
                    // Unlisted kinds, such as 3, act the same as kind 0.
                    activity.completeStartup();
                    return;
                }
        }
    }
}
