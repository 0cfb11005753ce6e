/*
 * Lazily builds one process-wide SharedState of kind 0, whose lock field holds a separate kind-1
 * instance. getInstance uses double-checked locking on the class: the volatile field lets the
 * unlocked first read see a fully built instance, and the second check stops two threads from both
 * creating one.
 */
package app.sync;

import java.util.concurrent.Executors;

import util.BaseState;

public final class SharedState extends BaseState {
    public static volatile SharedState instance;
    public final Object lock;

    // Kind 1 holds a plain lock object; any other kind wraps a kind-1 instance.
    public SharedState(int i) {
        super();
        switch (i) {
            case 1:
                this.lock = new Object();
                Executors.newFixedThreadPool(4, new NamedThreadFactory());
                return;
            default:
                this.lock = new SharedState(1);
                return;
        }
    }

    public static SharedState getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SharedState.class) {
            if (instance == null) {
                instance = new SharedState(0);
            }
        }
        return instance;
    }
}
