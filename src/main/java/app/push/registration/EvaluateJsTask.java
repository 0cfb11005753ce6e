/*
 * Runnable that evaluates a script in a WebView and drops any result, since no callback is given;
 * MainWebViewClient posts it to the view.
 */
package app.push.registration;

import android.webkit.WebView;

public final class EvaluateJsTask implements Runnable {
    public final int kind;
    public final WebView webView;
    public final String script;

    public EvaluateJsTask(WebView webView, String script, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String script = this.script;
        WebView webView = this.webView;
        // Both branches make the same call, so kind does not change what runs.
        switch (kind) {
            case 0:
                {
                    webView.evaluateJavascript(script, null);
                    return;
                }
            default:
                webView.evaluateJavascript(script, null);
                return;
        }
    }
}
