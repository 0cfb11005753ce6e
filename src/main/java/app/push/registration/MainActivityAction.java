/*
 * Zero-argument callback whose kind selects the action: 0 returns deviceCode, 1 schedules startup
 * completion, 2 returns registerId, and any other kind calls reportFullyDrawn and returns null.
 */
package app.push.registration;

import com.elmezo.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int kind;
    public final androidx.activity.ComponentActivity activity;

    public MainActivityAction(androidx.activity.ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((MainActivity) this.activity).deviceCode;
            case 1:
                {
                    // Kinds 0 to 2 need a MainActivity; the default branch needs only a
                    // ComponentActivity.
                    MainActivity mainActivity = (MainActivity) this.activity;
                    // schedule the startup completion only once
                    if (!mainActivity.startupScheduled) {
                        // The flag is set before posting, so later calls return Unit without
                        // queueing again. The posted MainActivityRunnable of kind 0 calls
                        // completeStartup after 1000 ms.
                        mainActivity.startupScheduled = true;
                        mainActivity.getWindow().getDecorView().postDelayed(new MainActivityRunnable(mainActivity, 0), 1000L);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                return ((MainActivity) this.activity).registerId;
            default:
                this.activity.reportFullyDrawn();
                return null;
        }
    }
}
