/*
 * Subclasses map an input to a launch Intent, map a result code and Intent back to a value, and
 * create a VersionRegistrar.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import platforminfo.VersionRegistrar;

public abstract class IntentContract {

    /**
     * 创建Intent
     */
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract VersionRegistrar createOptions(Context context, Object input);

}
