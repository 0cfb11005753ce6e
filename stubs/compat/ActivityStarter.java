package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for ContextCompat.startActivity: Context.startActivity with options. */
public final class ActivityStarter {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
