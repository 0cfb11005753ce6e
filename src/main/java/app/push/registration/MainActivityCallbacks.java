/*
 * Handles two MainActivity callbacks: the notification permission result and links passed in as
 * strings. A denial logs a warning and shows a toast with a fixed message; a grant is only logged.
 * PNG data URLs go to SaveImageCoroutine on the IO dispatcher, and other non-web links go to
 * ExternalLinkUtils.openExternalUrl.
 */
package app.push.registration;

import android.util.Log;
import android.widget.Toast;

import com.elmezo.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;

public final class MainActivityCallbacks implements Function1, androidx.activity.result.ActivityResultCallback {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(Object obj) {
        boolean isGranted = (Boolean) obj;
        if (isGranted) {
            Log.d("MainActivity", "\u2713 Notification permission granted");
            return;
        }
        Log.w("MainActivity", "\u2717 Notification permission denied");
        Toast.makeText(activity,
                "\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u901a\u77e5\u6743\u9650\u4ee5\u63a5\u6536\u63a8\u9001\u6d88\u606f",
                1).show();
    }

    @Override
    public Object invoke(Object obj) {
        String link = (String) obj;
        Intrinsics.checkNotNullParameter(link, "link");
        // Prefix checks are case-sensitive. A data:image/png link that lacks ;base64, is dropped,
        // and http or https links are left alone.
        boolean isPng = StringsKt.startsWith(link, "data:image/png", false);
        MainActivity activity = this.activity;
        if (isPng) {
            if (StringsKt.startsWith(link, "data:image/png;base64,", false)) {
                // Only the text after the prefix is passed on: data:image/png;base64,AAAA hands
                // AAAA to SaveImageCoroutine.
                String base64 = StringsKt.removePrefix(link, "data:image/png;base64,");
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The IO dispatcher gets a fresh Job when it has none, so the coroutine runs in a
                // new standalone scope.
                BuildersKt.launch(new ContextScope(dispatcher.get(Job.Key) == null ? dispatcher.plus(JobKt.Job(null)) : dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageCoroutine(base64, activity, null));
            }
        } else if (!StringsKt.startsWith(link, "http://", false) && !StringsKt.startsWith(link, "https://", false)) {
            ExternalLinkUtils.openExternalUrl(activity, link);
        }
        return Unit.INSTANCE;
    }
}
