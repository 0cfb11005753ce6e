/*
 * Saves a Base64-encoded image string into the device's shared image collection, written as a
 * Kotlin suspend lambda that takes a scope and a continuation. invoke builds a fresh copy through
 * create and runs its body at once on the calling thread, without suspending. The body does
 * blocking decoding and I/O and catches every failure into a Result. It reports the outcome by
 * posting to the main looper: StartupRunnable kind 0 on success, or MultiTaskRunnable kind 1 with
 * the error on failure.
 */
package app.push.registration;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver slot where create stores the coroutine scope; the body never reads it.
     */
    public Object L$0;
    public final Context context;
    public final String imgData;

    public SaveImageCoroutine(String str, Context context, Continuation continuation) {
        super(2, continuation);
        this.imgData = str;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call carries the same image data and context with its own
        // continuation.
        SaveImageCoroutine saveImageCoroutine = new SaveImageCoroutine(this.imgData, this.context, continuation);
        saveImageCoroutine.L$0 = obj;
        return saveImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously and always returns Unit. Errors are reported by toast, never
        // thrown.
        SaveImageCoroutine saveImageCoroutine = (SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit done = Unit.INSTANCE;
        saveImageCoroutine.invokeSuspend(done);
        return done;
    }

    // Decodes the Base64 data and stores it as a PNG in the shared pictures collection
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit done = Unit.INSTANCE;
        // Standard first step of a suspend body: a failed resume value is rethrown before any work
        // starts.
        ResultKt.throwOnFailure(obj);
        String str = this.imgData;
        Context context = this.context;
        Object outcome;
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which is
            // caught below and shown as a failure toast.
            byte[] bytes = Base64.decode(str, 0);
            // The name is "IMG_" plus the current time in milliseconds plus ".png", so two saves
            // in the same millisecond get the same display name.
            String fileName = "IMG_" + System.currentTimeMillis() + ".png";
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", fileName);
            // The MIME type is always image/png, whatever bytes were decoded.
            contentValues.put("mime_type", "image/png");
            if (Build.VERSION.SDK_INT >= 29) {
                // The relative_path column exists only from API 29, so older devices store the
                // image in the collection's default location.
                contentValues.put("relative_path", "Pictures/ElmeZo");
            }
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri == null) {
                // A null row URI means the insert was refused; throwing sends it to the same
                // failure toast as other errors.
                throw new IOException("Insert failed");
            }
            OutputStream stream = contentResolver.openOutputStream(uri);
            if (stream != null) {
                OutputStream outputStream = stream;
                try {
                    outputStream.write(bytes);
                } catch (Throwable writeError) {
                    // On a write error, the stream is closed with that error kept as the primary
                    // one, then rethrown to the outer catch.
                    CloseableKt.closeFinally(outputStream, writeError);
                    throw writeError;
                }
                outputStream.close();
                outcome = done;
            } else {
                throw new IOException("Open stream failed");
            }
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        if (!(outcome instanceof Result.Failure)) {
            new Handler(Looper.getMainLooper()).post(new StartupRunnable(context, 0));
        }
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(context, 1, error));
        }
        return done;
    }
}
