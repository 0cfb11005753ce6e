package browserhelpers;

import android.app.ActivityOptions;

/** Stand-in for the Custom Tabs options helper: ActivityOptions.makeBasic. */
public final class OptionsHelper {
    public static ActivityOptions makeBasic() {
        return ActivityOptions.makeBasic();
    }
}
