/*
 * value moves from null exactly once by compare and swap. setException stores a Failure and
 * releases the latch. get waits on the latch, then throws ExecutionException for a Failure or maps
 * NULL to null. cancel and isCancelled always return false.
 */
package futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for the abstract future of androidx.concurrent: a value slot set once by compare and
 * swap (NULL stands for a null result), then completed, which wakes the waiters.
 */
public abstract class AbstractValueFuture implements Future<Object> {
    public static final Object NULL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);

    /** The value slot of a future that failed. */
    private record Failure(Throwable exception) {
    }

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<AbstractValueFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractValueFuture.class, Object.class, "value");

        public boolean casValue(AbstractValueFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    public static void complete(AbstractValueFuture future) {
        future.done.countDown();
    }

    public boolean setException(Throwable error) {
        if (!ATOMIC_HELPER.casValue(this, null, new Failure(error))) {
            return false;
        }
        complete(this);
        return true;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object result = value;
        if (result instanceof Failure) {
            throw new ExecutionException(((Failure) result).exception);
        }
        return result == NULL ? null : result;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
