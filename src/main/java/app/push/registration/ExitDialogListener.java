/*
 * Dialog button handler that finishes the activity together with the activities below it in its
 * task that share its affinity; the Network Restricted dialog uses it for OK.
 */
package app.push.registration;

import android.app.Activity;
import android.content.DialogInterface;

import com.elmezo.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Activity activity = this.activity;
        // kind is stored, but both branches call finishAffinity, so every instance behaves the
        // same.
        switch (kind) {
            case 0:
                {
                    activity.finishAffinity();
                    return;
                }
            default:
                {
                    activity.finishAffinity();
                    return;
                }
        }
    }
}
