/*
 * Every new thread runs MultiTaskRunnable with this factory and the task.
 */
package executors;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/** Stand-in for Firebase's CustomThreadFactory: threads that set their priority and policy first. */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(new app.push.registration.MultiTaskRunnable(this, 8, task));
    }
}
