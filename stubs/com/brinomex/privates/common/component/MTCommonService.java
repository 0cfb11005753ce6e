/*
 * A service that refuses every binding.
 */
package com.brinomex.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the push SDK's service, which is not served: a plain service with no binding. */
public class MTCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
