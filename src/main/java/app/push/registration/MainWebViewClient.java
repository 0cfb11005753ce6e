package app.push.registration;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elmezo.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Injects device data and a window.open hook into pages on the home host, toggles the close
 * button, and hands links that are not http or https to other apps.
 */
public final class MainWebViewClient extends WebViewClient {
    /**
     * Source of registerId, deviceCode, homeUrl, homeHost and closeButton, all read afresh on
     * every callback, so changes on the activity show up at the next page load.
     */
    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        try {
            super.onPageFinished(webView, url);
            // Value handed to setVisibility when the page is off the home host.
            int visibility = 0;
            MainActivity activity = this.activity;
            if (webView != null) {
                String registerId = activity.registerId;
                String deviceCode = activity.deviceCode;
                // A null deviceCode throws here and aborts the callback, skipping both scripts and
                // the close-button update; a null registerId becomes an empty string.
                Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
                JSONObject object = new JSONObject();
                String homeHost = "";
                object.put("registerID", registerId == null ? "" : registerId);
                object.put("deviceID", deviceCode);
                object.put("inviteCode", "");
                object.put("optionId", "");
                String json = object.toString();
                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                // Backslashes are escaped first so that the ones added for quotes and line breaks
                // are not doubled again; for example, {"deviceID":"ab"} becomes
                // {\"deviceID\":\"ab\"} inside the JS string. window.x_sun is called only if it
                // exists, so pages without it raise no error.
                String bridgeScript = "window.x_sun && window.x_sun(\""
                        + StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(json, "\\", "\\\\", false), "\"", "\\\"", false), "\n", "\\n", false), "\r", "\\r", false)
                        + "\");";
                String pageHost = ExternalLinkUtils.extractHost(url == null ? "" : url);
                String homeUrl = activity.homeUrl;
                String homeUrlHost;
                if (homeUrl != null) {
                    homeUrlHost = ExternalLinkUtils.extractHost(homeUrl);
                } else {
                    homeUrlHost = null;
                }
                // The bridge script and the hook are posted only on pages whose host matches the
                // home URL host. With no home URL, only pages with an empty host match.
                if (pageHost.equals(homeUrlHost == null ? "" : homeUrlHost)) {
                    // Posted before the hook, so the bridge call runs first in the view's message
                    // queue.
                    webView.post(new EvaluateJsTask(webView, bridgeScript, 1));
                    String currentHomeUrl = activity.homeUrl;
                    String currentHomeHost;
                    if (currentHomeUrl != null) {
                        currentHomeHost = ExternalLinkUtils.extractHost(currentHomeUrl);
                    } else {
                        currentHomeHost = null;
                    }
                    // With no home URL, homeHost stays empty and the hook's first test is false.
                    // Every non-empty window.open URL then goes to AndroidBridge.openInBrowser
                    // when that function exists.
                    if (currentHomeHost != null) {
                        homeHost = currentHomeHost;
                    }
                    // The script sets window.__window_open_hooked__ so that later page-finished
                    // calls do not wrap window.open twice. A missing url, or a URL whose hostname
                    // resolved against the page address equals homeHost, goes to the original
                    // open. Anything else goes to AndroidBridge.openInBrowser when present, and
                    // otherwise to the original.
                    String hookScript = "\n            (function(){\n                try{\n                    if (window.__window_open_hooked__) return;\n                    window.__window_open_hooked__ = true;\n                    var originalOpen = window.open;\n\n                    window.open = function(url, name, specs) {\n                        try {\n                            if (!url) return originalOpen && originalOpen.apply(window, arguments);\n\n                            var domain = \"\";\n                            try {\n                                domain = new URL(url, window.location.href).hostname;\n                            } catch (e) {}\n\n                            if (\""
                            + homeHost + "\" && domain === \"" + homeHost
                            + "\") {\n                                return originalOpen ? originalOpen.call(window, url, name, specs) : null;\n                            }\n\n                            if (window.AndroidBridge && typeof window.AndroidBridge.openInBrowser === \"function\") {\n                                window.AndroidBridge.openInBrowser(url);\n                                return null;\n                            }\n                        } catch (e) {}\n                        return originalOpen && originalOpen.apply(window, arguments);\n                    };\n                }catch(e){}\n            })();\n        ";
                    Intrinsics.checkNotNullParameter(hookScript, "<this>");
                    // strip the common leading indent of the script lines
                    List lines = StringsKt.lines(hookScript);
                    // Blank lines are left out when finding the smallest indent, so empty spacer
                    // lines cannot drive it to 0.
                    ArrayList nonBlankLines = new ArrayList<>();
                    Iterator iterator = lines.iterator();
                    while (iterator.hasNext()) {
                        Object line = iterator.next();
                        if (!StringsKt.isBlank((String) line)) {
                            nonBlankLines.add(line);
                        }
                    }
                    ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
                    int size = nonBlankLines.size();
                    int index = 0;
                    while (index < size) {
                        Object line = nonBlankLines.get(index);
                        index++;
                        String lineText = (String) line;
                        int length = lineText.length();
                        int indent = 0;
                        while (true) {
                            if (indent >= length) {
                                indent = -1;
                                break;
                            }
                            if (!CharsKt.isWhitespace(lineText.charAt(indent))) {
                                break;
                            }
                            indent++;
                        }
                        if (indent == -1) {
                            indent = lineText.length();
                        }
                        indents.add(Integer.valueOf(indent));
                    }
                    // With no non-blank lines the minimum is null, and the common indent falls
                    // back to 0.
                    Iterator indentIterator = indents.iterator();
                    Comparable smallest;
                    if (!indentIterator.hasNext()) {
                        smallest = null;
                    } else {
                        smallest = (Comparable) indentIterator.next();
                        while (indentIterator.hasNext()) {
                            Comparable next = (Comparable) indentIterator.next();
                            if (smallest.compareTo(next) > 0) {
                                smallest = next;
                            }
                        }
                    }
                    Integer minIndent = (Integer) smallest;
                    int commonIndent;
                    if (minIndent != null) {
                        commonIndent = minIndent;
                    } else {
                        commonIndent = 0;
                    }
                    int scriptLength = hookScript.length();
                    lines.size();
                    int lastIndex = CollectionsKt.getLastIndex(lines);
                    ArrayList trimmedLines = new ArrayList<>();
                    Iterator lineIterator = lines.iterator();
                    int lineIndex = 0;
                    while (lineIterator.hasNext()) {
                        Object line = lineIterator.next();
                        int nextIndex = lineIndex + 1;
                        if (lineIndex < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        String lineText = (String) line;
                        String trimmed;
                        // The first and last lines are dropped when blank, and every other line
                        // loses commonIndent characters, or all of them if it is shorter. Here the
                        // leading empty line and the trailing 8-space line are dropped and the
                        // minimum indent is 12, so (function(){ ends up at column 0 and try{ at
                        // column 4.
                        if (lineIndex != 0 && lineIndex != lastIndex || !StringsKt.isBlank(lineText)) {
                            Intrinsics.checkNotNullParameter(lineText, "<this>");
                            if (commonIndent < 0) {
                                String message = "Requested character count " + commonIndent + " is less than zero.";
                                throw new IllegalArgumentException(message.toString());
                            }
                            int cut = lineText.length();
                            if (commonIndent <= cut) {
                                cut = commonIndent;
                            }
                            trimmed = lineText.substring(cut);
                            Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
                        } else {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            trimmedLines.add(trimmed);
                        }
                        lineIndex = nextIndex;
                    }
                    // The original length is an upper bound for the capacity, since trimming only
                    // removes characters.
                    StringBuilder builder = new StringBuilder(scriptLength);
                    // Joined with newlines and no prefix or suffix; the limit -1 means no
                    // truncation, so the ... marker is never added.
                    CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
                    String openHookScript = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(openHookScript, "toString(...)");
                    webView.post(new EvaluateJsTask(webView, openHookScript, 0));
                }
            }
            // A null url leaves the close button as it was.
            if (url != null) {
                String host = ExternalLinkUtils.extractHost(url);
                View closeButton = activity.closeButton;
                if (closeButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("closeButton");
                    throw null;
                }
                // Hidden when the page host is empty or equals activity.homeHost, a field separate
                // from homeUrl; shown on any other host.
                closeButton.setVisibility(host.length() <= 0 || host.equals(activity.homeHost) ? 8 : visibility);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled = false;
        if (url != null && url.length() != 0) {
            if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                handled = ExternalLinkUtils.openExternalUrl(activity, url);
            }
        }
        return handled;
    }

    /**
     * Same rule as the String overload, but takes the URL from the request; a null request or URI
     * gives false.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        String url;
        if (webResourceRequest != null && (uri = webResourceRequest.getUrl()) != null) {
            url = uri.toString();
        } else {
            url = null;
        }
        if (url != null && url.length() != 0) {
            if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                return ExternalLinkUtils.openExternalUrl(activity, url);
            }
        }
        return false;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
