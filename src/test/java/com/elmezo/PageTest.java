/*
 * Robolectric tests of what the loaded page can reach. They cover the AndroidBridge JavaScript
 * interface, the WebViewClient's page-finished and link-override logic, the WebChromeClient's
 * progress handling, and saving a base64 PNG to the shared pictures collection. setUp grants the
 * notification permission so launch is not stopped by a permission request, launches on the
 * default config, and waits for a registration ID. Every test therefore starts with homeUrl,
 * homeHost and registerId set. Timed behaviour is driven by advancing the paused main looper for
 * exact spans through later.
 */
package com.elmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.push.registration.JsBridge;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    private AppTestSupport support;
    private MainActivity activity;
    private ShadowWebView web;
    private JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity = support.launch();
        // registerId is filled in asynchronously after launch, and the injected device JSON
        // checked below needs it to be non-null.
        AppTestSupport.await(() -> activity.registerId != null);
        web = shadowOf(activity.webView);
        // The same object the page sees as AndroidBridge, called directly here the way the page
        // would call it.
        bridge = (JsBridge) web.getJavascriptInterface("AndroidBridge");
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    private static void later(long millis) {
        // Advances the main looper clock and runs every message that falls due in that span, so
        // delays can be checked to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bridgeAnswersThePage() {
        assertEquals(activity.deviceCode, bridge.getDeviceCode());
        assertEquals(com.brinomex.privates.core.api.MTCorePrivatesApi.getRegistrationId(activity), bridge.getRegistrationId());
        // With no invite code or option ID known, the bridge returns empty strings rather than
        // null.
        assertEquals("", bridge.getInviteCode());
        assertEquals("", bridge.getOptionId());

        // First paint schedules hiding the start overlay: it is still visible right after the call
        // and gone once 1000 ms have passed.
        bridge.notifyFirstPaint();
        assertTrue(activity.startupScheduled);
        assertEquals(View.VISIBLE, activity.startOverlay.getVisibility());
        later(1000);
        assertEquals(View.GONE, activity.startOverlay.getVisibility());

        // An app-scheme link starts an activity with the same URI, while an https link passed to
        // this method starts nothing.
        bridge.onLinkClicked("tg://resolve?domain=elmezo");
        assertEquals(Uri.parse("tg://resolve?domain=elmezo"), shadowOf(activity).getNextStartedActivity().getData());
        bridge.onLinkClicked("https://example.org/");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openInBrowserStartsACustomTabForWebLinksOnly() {
        // Surrounding spaces are trimmed before parsing, and the intent carries the custom-tab
        // session extra and a headers bundle with Accept-Language.
        bridge.openInBrowser("  https://example.org/page  ");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/page"), intent.getData());
        assertTrue(intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        assertTrue(intent.getBundleExtra("com.android.browser.headers").containsKey("Accept-Language"));
        // A mailto link and a blank string are both ignored, so no activity is queued.
        bridge.openInBrowser("mailto:team@example.org");
        bridge.openInBrowser("   ");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageFinishedPostsScriptsAndTogglesTheCloseButton() {
        WebView view = activity.webView;
        // Finishing the home URL posts two scripts to the main looper, and runOneTask runs them
        // one at a time so each can be checked in turn.
        web.getWebViewClient().onPageFinished(view, activity.homeUrl);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The device JSON sits inside a JavaScript string literal, so its quotes are escaped;
        // inviteCode and optionId are empty.
        String json = "{\\\"registerID\\\":\\\"" + activity.registerId + "\\\",\\\"deviceID\\\":\\\"" + activity.deviceCode
                + "\\\",\\\"inviteCode\\\":\\\"\\\",\\\"optionId\\\":\\\"\\\"}";
        // The window.x_sun && guard means nothing is called when the page defines no such
        // function.
        assertEquals("window.x_sun && window.x_sun(\"" + json + "\");", web.getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).runOneTask();
        String hook = web.getLastEvaluatedJavascript();
        // The second script installs a window.open hook at most once per page, guarded by a window
        // flag, with homeHost inlined for the domain check.
        assertTrue(hook, hook.startsWith("(function(){\n    try{\n        if (window.__window_open_hooked__) return;"));
        assertTrue(hook.endsWith("\n})();"));
        assertTrue(hook.contains("if (\"" + activity.homeHost + "\" && domain === \"" + activity.homeHost + "\")"));
        // The close button is hidden on the home host and shown on any other host.
        assertEquals(View.GONE, activity.closeButton.getVisibility());

        web.getWebViewClient().onPageFinished(view, "https://other.example/");
        shadowOf(Looper.getMainLooper()).idle();
        // The last script is still the same hook text, so the foreign page got no device JSON
        // after it.
        assertEquals("no device data for a foreign page", hook, web.getLastEvaluatedJavascript());
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
    }

    @Test
    public void otherAppLinksLeaveTheWebView() {
        WebViewClient client = web.getWebViewClient();
        // Non-web schemes are handed to another app, and true stops the WebView from loading them;
        // an https URL returns false so the WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "whatsapp://send?text=hi"));
        assertEquals("whatsapp", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("fb://page/1")));
        assertEquals("fb", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("http://example.org/")));
        // ftp is neither a web link nor an accepted app scheme, so it returns false and starts no
        // activity.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("ftp://example.org/")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET request for the WebResourceRequest overload of
        // shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void progressMovesTheBarsAndCompletesStartup() {
        // At 30% the top bar shows, the start bar and its text follow the percentage, and the
        // first tip appears, but the bridge is not ready yet.
        web.getWebChromeClient().onProgressChanged(activity.webView, 30);
        assertEquals(View.VISIBLE, activity.topProgressBar.getVisibility());
        assertEquals(30f, activity.startProgressBar.progress, 0f);
        assertEquals("Waiting... 30%", activity.startLoadingText.getText().toString());
        assertEquals("Tips: First Deposit 100% CashBack", activity.startTipsText.getText().toString());
        assertFalse(activity.bridgeReady);
        // At 50% the bridge becomes ready and the second tip appears, so the readiness threshold
        // lies above 30 and at or below 50.
        web.getWebChromeClient().onProgressChanged(activity.webView, 50);
        assertTrue(activity.bridgeReady);
        assertEquals("Tips: Recharge to unlock the lucky wheel!", activity.startTipsText.getText().toString());
        // At 100% the top bar hides and the overlay is scheduled to hide: it is still pending at
        // 1999 ms and done at 2000 ms.
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.topProgressBar.getVisibility());
        later(1999);
        assertTrue(activity.overlayPending);
        later(1);
        assertFalse(activity.overlayPending);
        assertEquals(View.GONE, activity.startOverlay.getVisibility());
    }

    @Test
    public void pngLinkIsSavedToThePictures() {
        ShadowContentResolver resolver = shadowOf(activity.getApplication().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver numbers inserted rows from 1, so the first image insert writes into
        // this stream.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        // The PNG signature start followed by three arbitrary bytes, which must reach the stream
        // byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        bridge.onLinkClicked("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP));
        // Decoding and writing finish asynchronously, so the test polls until the result toast
        // appears.
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // ISO-8859-1 maps each byte to exactly one char, so comparing the strings compares the
        // bytes, 0x89 included.
        assertEquals(new String(png, java.nio.charset.StandardCharsets.ISO_8859_1), saved.toString(java.nio.charset.StandardCharsets.ISO_8859_1));
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The MediaStore row places the file in a Pictures subfolder, with type image/png and a
        // name of the form IMG_ followed by digits and .png.
        assertEquals("Pictures/ElmeZo", values.getAsString("relative_path"));
        assertEquals("image/png", values.getAsString("mime_type"));
        assertTrue(values.getAsString("_display_name").matches("IMG_\\d+\\.png"));
    }
}
