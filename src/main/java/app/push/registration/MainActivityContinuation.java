package app.push.registration;

import com.elmezo.MainActivity;

public final class MainActivityContinuation extends suspend.ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity activity, suspend.ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so loadConfig continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.loadConfig(activity, this);
    }
}
