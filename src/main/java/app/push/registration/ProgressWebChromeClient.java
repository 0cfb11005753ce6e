/*
 * Drives loading UI from WebView page-load progress, which arrives as values from 0 to 100. The
 * activity's top bar tracks every load. The startup overlay's bar, percentage text and rotating
 * tip update only while the activity's overlayPending flag is set. Along the way it posts a
 * RequestFocusTask to the web view once progress first reaches 50%, and a delayed
 * MainActivityRunnable at 100%. Each view field is a late-init Kotlin property, so a callback
 * arriving before the activity assigns them throws an UninitializedPropertyAccessException.
 */
package app.push.registration;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmezo.MainActivity;
import com.elmezo.ui.CustomLinearProgressIndicator;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ProgressWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        MainActivity a = this.activity;

        // Top progress bar: visible while loading, hidden once complete
        CustomLinearProgressIndicator topProgressBar = a.topProgressBar;
        if (topProgressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topProgressBar");
            throw null;
        }
        topProgressBar.setProgress(newProgress);

        View topProgressView = a.topProgressBar;
        if (topProgressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topProgressBar");
            throw null;
        }
        // The bar is visible only for 1 to 99: 37 shows it, while 0 and 100 hide it.
        topProgressView.setVisibility((1 <= newProgress && newProgress < 100) ? View.VISIBLE : View.GONE);

        if (newProgress >= 100) {
            View hiddenTop = a.topProgressBar;
            if (hiddenTop == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topProgressBar");
                throw null;
            }
            hiddenTop.setVisibility(View.GONE);
        }

        // Startup overlay logic (only when overlayPending is true)
        if (a.overlayPending) {
            CustomLinearProgressIndicator startBar = a.startProgressBar;
            if (startBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startProgressBar");
                throw null;
            }
            startBar.setProgress(newProgress);

            View startBarView = a.startProgressBar;
            if (startBarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startProgressBar");
                throw null;
            }
            startBarView.setVisibility(View.VISIBLE);

            // Update waiting text and tips
            TextView startLoadingTxt = a.startLoadingText;
            if (startLoadingTxt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startLoadingText");
                throw null;
            }
            // The text shows the raw value, e.g. "Waiting... 42%".
            startLoadingTxt.setText("Waiting... " + newProgress + "%");

            // Errors in the tip update are caught into a discarded Result, so the remaining
            // overlay steps still run.
            try {
                List<String> tips = CollectionsKt.listOf(new String[]{
                        "Tips: First Deposit 100% CashBack",
                        "Tips: Extra Bonus Up To 10 On Every Recharge",
                        "Tips: Recharge to unlock the lucky wheel!"
                });
                // Tips cycle with progress modulo 3: 42 gives index 0, 50 gives index 2, and 100
                // gives index 1.
                int idx = newProgress % tips.size();
                TextView tipsTxt = a.startTipsText;
                if (tipsTxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("startTipsText");
                    throw null;
                }
                tipsTxt.setText(tips.get(idx));
            } catch (Throwable tTips) {
                ResultKt.createFailure(tTips);
            }

            // From 50%, post a one-time task to the web view
            if (newProgress >= 50 && !a.bridgeReady) {
                View wf = a.webView;
                if (wf == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                wf.post(new RequestFocusTask(3, wf));
                // Setting bridgeReady right after posting makes later reports of 50% or more skip
                // this post.
                a.bridgeReady = true;
            }

            // At 100%, run the activity task after 2 seconds
            if (newProgress >= 100) {
                // This is posted each time a progress of 100 is reported while overlayPending is
                // still true, and it runs on the UI thread 2000 ms later.
                a.getWindow().getDecorView().postDelayed(new MainActivityRunnable(a, 3), 2000L);
            }
        }
    }
}
