/*
 * Packs several unrelated jobs into one Runnable: kind selects the job, and first and second carry
 * its two inputs as plain Objects. run casts them to the types that kind expects, so pairing a
 * kind with the wrong objects fails with ClassCastException only when the runnable executes. Kinds
 * 0 to 2 show toasts and need a thread with a Looper, which is why callers post them to the main
 * looper. The other kinds complete tasks or futures, finish a job, register providers, or prepare
 * a thread before running wrapped code.
 */
package app.push.registration;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Process;
import android.os.StrictMode;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.d0_2;
import com.google.firebase.messaging.u_2;

import components.DeferredProvider;
import components.LazyValueSet;
import concurrent.Completer;
import executors.PriorityThreadFactory;
import executors.TaskFuture;
import futures.AbstractValueFuture;
import inject.ValueProvider;

import java.util.concurrent.Callable;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT, and second is the ready-made message text.
                Toast.makeText((Context) obj2, (String) obj, 0).show();
                return;
            case 1:
                // second is the save failure, and its message is appended to a fixed prefix.
                Toast.makeText((Context) obj2, "保存图片失败: " + ((Throwable) obj).getMessage(), 0).show();
                return;
            case 2:
                JsBridge jsBridge = (JsBridge) obj2;
                // first is the bridge, and its activity serves as the toast context.
                Toast.makeText(jsBridge.activity, "Cannot open link: " + ((Throwable) obj).getMessage(), 0).show();
                return;
            case 3:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                d0_2 store = FirebaseMessaging.k;
                firebaseMessaging.getClass();
                try {
                    // The task source receives whatever a() returns, or any Exception it throws,
                    // so code waiting on the task gets an outcome either way.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 4:
                u_2 tokenTask = (u_2) obj2;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj;
                try {
                    // Same completion pattern as kind 3, applied to the u_2 object's a().
                    taskCompletionSource2.setResult(tokenTask.a());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource2.setException(e2);
                    return;
                }
            case 5:
                JobService jobService = (JobInfoSchedulerService) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                int i2 = JobInfoSchedulerService.a;
                // Passing false tells JobScheduler the job does not need rescheduling.
                jobService.jobFinished(jobParameters, false);
                return;
            case 6:
                DeferredProvider deferredProvider = (DeferredProvider) obj2;
                ValueProvider valueProvider = (ValueProvider) obj;
                // The delegate may be set only once; a second call finds it no longer EMPTY and
                // throws.
                if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ComponentAdapter componentAdapter;
                // Taking pending, clearing it and installing the delegate inside one lock keeps
                // these updates together for any code synchronizing on the same provider.
                synchronized (deferredProvider) {
                    componentAdapter = deferredProvider.pending;
                    deferredProvider.pending = null;
                    deferredProvider.delegate = valueProvider;
                }
                componentAdapter.getClass();
                return;
            case 7:
                LazyValueSet lazyValueSet = (LazyValueSet) obj2;
                ValueProvider valueProvider2 = (ValueProvider) obj;
                synchronized (lazyValueSet) {
                    // Until values exists, the provider is only queued in providers; after that,
                    // the provider is called at once and its value added.
                    if (lazyValueSet.values == null) {
                        lazyValueSet.providers.add(valueProvider2);
                    } else {
                        lazyValueSet.values.add(valueProvider2.get());
                    }
                }
                return;
            case 8:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) obj2;
                Runnable runnable = (Runnable) obj;
                // Priority and the StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so they cover all of its work; a null policy leaves the
                // thread's policy unchanged.
                Process.setThreadPriority(threadFactory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            default:
                // Any kind not handled above: first is a Callable and second is its Completer.
                Callable callable = (Callable) obj2;
                Completer completer = (Completer) obj;
                try {
                    Object call = callable.call();
                    TaskFuture taskFuture = (TaskFuture) completer.future;
                    // A null result is replaced by the NULL sentinel because the compare-and-set
                    // below treats null as the empty slot.
                    if (call == null) {
                        call = AbstractValueFuture.NULL;
                    }
                    // Only the first value stored wins; if the future already holds a value, the
                    // CAS fails and this result is dropped without completing listeners again.
                    if (AbstractValueFuture.ATOMIC_HELPER.casValue(taskFuture, null, call)) {
                        AbstractValueFuture.complete(taskFuture);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // Exceptions from the callable go to the completer instead of escaping to the
                    // executing thread.
                    completer.setException(e3);
                    return;
                }
        }
    }

    public MultiTaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
