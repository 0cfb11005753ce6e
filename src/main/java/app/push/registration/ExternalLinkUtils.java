/*
 * Holds shared link helpers: an OkHttp client with 10-second connect and read timeouts, and two
 * allow-lists that decide which URLs openExternalUrl hands to other apps. extractHost and
 * openExternalUrl both parse with Uri.parse and catch any error into a Kotlin Result failure. They
 * then fall back to a neutral value instead of rethrowing. openExternalUrl launches an ACTION_VIEW
 * activity, and any launch failure becomes a toast posted to the main looper through
 * MultiTaskRunnable kind 0.
 */
package app.push.registration;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;


import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

public abstract class ExternalLinkUtils {
    public static final OkHttpClient httpClient;
    public static final Set<String> allowedPackages;
    public static final Set<String> allowedSchemes;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        httpClient = builder.build();

        // Social app package names; a URL containing one of them may be opened externally
        allowedPackages = SetsKt.setOf(new String[]{"org.telegram.messenger", "com.facebook.katana", "com.whatsapp", "com.instagram.android", "com.twitter.android"});

        // Social app URI schemes that may always be opened externally
        allowedSchemes = SetsKt.setOf(new String[]{"tg", "fb", "whatsapp", "instagram", "twitter"});
    }

    /**
     * Returns the URL's host, or "" when the URL has no host (for example a "mailto:" address) or
     * parsing throws, so callers never receive null.
     */
    public static final String extractHost(String str) {
        Object host = "";
        Intrinsics.checkNotNullParameter(str, "url");
        try {
            host = Uri.parse(str).getHost();
            if (host == null) {
                host = "";
            }
        } catch (Throwable th) {
            host = ResultKt.createFailure(th);
        }
        return (String) (host instanceof Result.Failure ? "" : host);
    }

    public static final boolean openExternalUrl(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Object result;
        try {
            Uri uri = Uri.parse(str);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return false;
            }
            // A scheme found in allowedSchemes skips straight to the launch. Any other scheme
            // opens only if the whole URL string contains one of the listed package names,
            // ignoring case, so a web URL carrying a listed package name in its query is launched.
            // A plain page URL returns false without launching.
            if (!allowedSchemes.contains(scheme)) {
                Iterable iterable = allowedPackages;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                Iterator it = iterable.iterator();
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                } while (!StringsKt.contains(str, (String) it.next(), true));
            }
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NEW_TASK is required because the context may not be an Activity, and starting an
            // activity from a non-activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any launch failure, including ActivityNotFoundException when no app handles the URI, is
        // shown as a toast and the method still returns true. So true means handled rather than
        // opened, and false comes only from the scheme and allow-list checks.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(context, 0, error instanceof ActivityNotFoundException ? "App not installed" : "Cannot open link"));
            result = Boolean.TRUE;
        }
        return ((Boolean) result).booleanValue();
    }
}
