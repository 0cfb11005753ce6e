/*
 * Exposes MainActivity state and actions to page JavaScript through @JavascriptInterface methods,
 * which the WebView calls on its own background thread rather than the UI thread. The getters read
 * registration and device values from the activity held by each MainActivityAction, and a missing
 * registration id becomes "". notifyFirstPaint and onLinkClicked pass straight on to callbacks
 * supplied at construction. openInBrowser accepts only http or https URLs from the page and builds
 * a Custom Tabs view intent from raw extra keys. It starts that intent from the activity, and a
 * failure becomes a toast posted to the main looper via MultiTaskRunnable kind 2.
 */
package app.push.registration;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.elmezo.MainActivity;

import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JsBridge {
    public final MainActivity activity;
    public final MainActivityAction registrationSource;
    public final MainActivityAction deviceSource;
    public final MainActivityCallbacks linkHandler;
    public final MainActivityAction firstPaintAction;

    public JsBridge(MainActivity mainActivity, MainActivityAction mainActivityAction, MainActivityAction mainActivityAction2, EmptyStringSupplier emptyStringSupplier, EmptyStringSupplier emptyStringSupplier2, MainActivityCallbacks mainActivityCallbacks, MainActivityAction mainActivityAction3) {
        this.activity = mainActivity;
        this.registrationSource = mainActivityAction;
        this.deviceSource = mainActivityAction2;
        this.linkHandler = mainActivityCallbacks;
        this.firstPaintAction = mainActivityAction3;
    }

    @JavascriptInterface
    public final String getDeviceCode() {
        // Reads the activity's deviceCode field as is, without the null-to-empty mapping that
        // getRegistrationId applies.
        return ((MainActivity) this.deviceSource.activity).deviceCode;
    }

    @JavascriptInterface
    public final String getInviteCode() {
        return "";
    }

    @JavascriptInterface
    public final String getOptionId() {
        return "";
    }

    @JavascriptInterface
    public final String getRegistrationId() {
        // A null registerId is returned as "" so JavaScript always receives a string.
        String str = ((MainActivity) this.registrationSource.activity).registerId;
        return str == null ? "" : str;
    }

    @JavascriptInterface
    public final void notifyFirstPaint() {
        // The action runs on the JavaScript bridge thread, not the UI thread.
        this.firstPaintAction.invoke();
    }

    @JavascriptInterface
    public final void onLinkClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        // Hands the raw URL to the link callback without trimming or scheme checks; openInBrowser
        // is the path that filters.
        this.linkHandler.invoke(str);
    }

    // Opens http(s) links in a Custom Tab
    @JavascriptInterface
    public final void openInBrowser(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        String string = StringsKt.trim(str).toString();
        if (string.length() == 0) {
            return;
        }
        Object parsed = null;

        try {
            parsed = android.net.Uri.parse(string);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        // A parse failure is turned into null and the call returns silently.
        Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
        if (uri == null) {
            return;
        }
        String lowerCase = uri.getScheme();
        if (lowerCase != null) {
            // Locale.ROOT makes "HTTPS" match "https" and avoids locale-specific case rules; any
            // other scheme, or none, falls through and nothing is launched.
            lowerCase = lowerCase.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        }
        if (Intrinsics.areEqual(lowerCase, "http") || Intrinsics.areEqual(lowerCase, "https")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Raw Custom Tabs extra keys: title visibility 1 shows the page title, and the URL bar
            // may hide while scrolling.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                // A SESSION extra, even one holding a null binder, is what marks the intent as a
                // Custom Tabs request to the browser.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            int i = Build.VERSION.SDK_INT;
            LocaleList locales = LocaleList.getAdjustedDefault();
            // The first adjusted default locale supplies the tag, e.g. "en-US"; an empty locale
            // list gives null, and no header is added.
            String acceptLanguage = locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
            // The Accept-Language header is added only when there is a default locale and
            // the header is not already set.
            if (!TextUtils.isEmpty(acceptLanguage)) {
                Bundle bundleExtra = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", acceptLanguage);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
            ActivityOptions options = null;
            // On API 34 and above, the launch options turn off sharing this app's identity with
            // the started activity; older versions pass no options bundle.
            if (i >= 34) {
                ActivityOptions basicOptions = ActivityOptions.makeBasic();
                basicOptions.setShareIdentityEnabled(false);
                options = basicOptions;
            }
            Bundle bundle2 = options != null ? options.toBundle() : null;
            Object result = Unit.INSTANCE;
            try {
                MainActivity mainActivity = this.activity;
                intent.setData(uri);
                // ContextCompat forwards the options bundle, or null, to the activity's
                // startActivity.
                ContextCompat.startActivity(mainActivity, intent, bundle2);
            } catch (Throwable th2) {
                result = ResultKt.createFailure(th2);
            }
            // A failed start is reported as a toast with the exception's message; the method
            // returns nothing either way.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this, 2, error));
            }
        }
    }
}
