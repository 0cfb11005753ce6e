package browserhelpers;

import android.app.ActivityOptions;

/** Stand-in for the Custom Tabs identity helper: ActivityOptions.setShareIdentityEnabled (API 34). */
public final class ShareIdentityHelper {
    public static void setShareIdentityEnabled(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
