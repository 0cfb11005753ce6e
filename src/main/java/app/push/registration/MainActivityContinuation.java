/*
 * Resume point for the suspending MainActivity.loadConfig. It keeps the value it is resumed with,
 * sets the top bit of label, and calls loadConfig again with itself.
 */
package app.push.registration;

import com.elmezo.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.loadConfig(activity, this);
    }
}
