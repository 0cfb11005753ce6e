/*
 * Click handler for the activity's close button. When MainActivity.homeUrl is set, it reloads that
 * URL in the WebView and hides the button. When homeUrl is null, the click does nothing.
 */
package app.push.registration;

import android.view.View;
import android.webkit.WebView;

import com.elmezo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseWebViewListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseWebViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        String url = activity.homeUrl;
        // A missing webView throws before anything changes, but a missing closeButton throws only
        // after the home URL has already started loading.
        if (url != null) {
            WebView webView = activity.webView;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView.loadUrl(url);
            View closeButton = activity.closeButton;
            if (closeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("closeButton");
                throw null;
            }
            // Gone, not invisible, so the button also gives up its layout space.
            closeButton.setVisibility(View.GONE);
            return;
        }
    }
}
