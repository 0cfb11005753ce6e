/*
 * Makes plain threads named SharedState-1, SharedState-2 and so on, numbering across all calls on
 * one factory.
 */
package app.sync;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes with a running number.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts the numbers at 1 and keeps them unique under concurrent calls.
        return new Thread(runnable, "SharedState-" + count.incrementAndGet());
    }
}
