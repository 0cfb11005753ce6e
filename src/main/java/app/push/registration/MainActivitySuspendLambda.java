/*
 * Four coroutine bodies live in one class, chosen by kind and carried by subject. Kinds 0 and 1
 * show and hide MainActivity.progressBar, kind 2 shows a Network Restricted dialog that cannot be
 * cancelled, and kind 3 probes a list of URLs and returns the first reachable one or null. create
 * copies kind and subject into a fresh instance, and invoke runs that instance's body at once.
 */
package app.push.registration;

import android.app.AlertDialog;
import android.view.View;

import com.elmezo.MainActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class MainActivitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a MainActivity for kinds 0 to 2 and a List of URL strings for kind 3; the casts in
     * create and invokeSuspend rely on this pairing.
     */
    public final Object subject;
    public final int kind;

    public MainActivitySuspendLambda(Object subject, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (kind) {
            case 0:
                return new MainActivitySuspendLambda((MainActivity) subject, completion, 0);
            case 1:
                return new MainActivitySuspendLambda((MainActivity) subject, completion, 1);
            case 2:
                return new MainActivitySuspendLambda((MainActivity) subject, completion, 2);
            default:
                // Any kind above 2 is rebuilt as kind 3 with a List subject.
                return new MainActivitySuspendLambda((List) subject, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        // Kinds 0 to 2 drop the body's result and return Unit; only the URL probe passes its
        // result, a String or null, back to the caller.
        switch (kind) {
            case 0:
                {
                    MainActivitySuspendLambda lambda = (MainActivitySuspendLambda) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    MainActivitySuspendLambda lambda = (MainActivitySuspendLambda) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    MainActivitySuspendLambda lambda = (MainActivitySuspendLambda) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((MainActivitySuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String found = null;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    // throwOnFailure rethrows when the coroutine is resumed with a failed Result,
                    // so the view is not touched after a failure.
                    ResultKt.throwOnFailure(obj);
                    View progressBar = ((MainActivity) subject).progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(obj);
                    View progressBar = ((MainActivity) subject).progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(View.GONE);
                    return unit;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(obj);
                    MainActivity activity = (MainActivity) subject;
                    activity.getClass();
                    // Because setCancelable is false, back presses and outside taps do not dismiss
                    // the dialog. OK is the only way out, and its ExitDialogListener calls
                    // finishAffinity.
                    new AlertDialog.Builder(activity).setTitle("Network Restricted")
                            .setMessage("Network access restricted. Please try a different network, such as Wi-Fi or mobile data.")
                            .setCancelable(false).setPositiveButton("OK", new ExitDialogListener(activity, 1)).show();
                    return unit;
                }
            default:
                ResultKt.throwOnFailure(obj);
                // returns the first URL that answers a HEAD request with a 2xx status
                for (String url : (List<String>) subject) {
                    // A null entry in the list throws here instead of being skipped.
                    Intrinsics.checkNotNullParameter(url, "url");
                    boolean reachable;
                    checked: {
                        failed: {
                            Response response;
                            try {
                                // A malformed URL or a failed call throws, which breaks to failed,
                                // marks this URL unreachable, and moves on to the next URL.
                                Request.Builder builder = new Request.Builder();
                                builder.url(url);
                                builder.method("HEAD", null);
                                Request request = builder.build();
                                // execute() blocks the current thread until the server answers, so
                                // the caller's dispatcher decides which thread waits.
                                OkHttpClient requestClient = ExternalLinkUtils.httpClient;
                                requestClient.getClass();
                                response = requestClient.newCall(request).execute();
                            } catch (Exception e) {
                                break failed;
                            }
                            try {
                                int code = response.code();
                                // Only 200 through 299 count: 204 is reachable, while 301 or 404
                                // is not.
                                reachable = 200 <= code && code < 300;
                            } catch (Throwable t) {
                                // If reading the code throws, closeFinally closes the response and
                                // rethrows, and an Exception from that ends in failed.
                                try {
                                    CloseableKt.closeFinally(response, t);
                                    throw t;
                                } catch (Exception e) {
                                    break failed;
                                }
                            }
                            try {
                                // The response is closed before the result is used; a throw from
                                // close also falls through to reachable = false.
                                response.close();
                                break checked;
                            } catch (Exception e) {
                            }
                        }
                        reachable = false;
                    }
                    if (reachable) {
                        found = url;
                        break;
                    }
                }
                // An empty list, or one with no reachable URL, returns null.
                return found;
        }
    }
}
