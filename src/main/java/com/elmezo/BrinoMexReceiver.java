/*
 * Receives push SDK callbacks through MTCommonReceiver and only logs them under the
 * BrinoMexReceiver tag; no handler changes state or returns data. Connection, notification status,
 * message and token events each arrive in their own override, and the log lines let a developer
 * follow the push flow in logcat.
 */
package com.elmezo;

import android.content.Context;
import android.util.Log;

import registration.ReceiverCompanion;

import com.brinomex.privates.common.component.MTCommonReceiver;
import com.brinomex.privates.core.api.MTCorePrivatesApi;
import com.brinomex.privates.push.api.CustomMessage;
import com.brinomex.privates.push.api.NotificationMessage;
import com.brinomex.privates.push.api.PlatformTokenMessage;

public final class BrinoMexReceiver extends MTCommonReceiver {
    public static final ReceiverCompanion Companion = new ReceiverCompanion();
    private static final String TAG = "BrinoMexReceiver";

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onConnectStatus(Context context, boolean z2) {
        Log.d(TAG, "onConnectStatus: " + z2);
        // The registration ID is only read and logged once the connection is up, so a false status
        // logs just the flag.
        if (z2) {
            Log.d(TAG, "registrationId: " + MTCorePrivatesApi.getRegistrationId(context));
        }
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onCustomMessage(Context context, CustomMessage customMessage) {
        // The custom message payload is not logged, only the fact that one arrived.
        Log.d(TAG, "onCustomMessage received");
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
        // The notification callbacks log only the title, not the body or extras.
        Log.d(TAG, "onNotificationArrived: " + notificationMessage.getTitle());
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotificationClicked: " + notificationMessage.getTitle());
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotificationDeleted: " + notificationMessage.getTitle());
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onNotificationStatus(Context context, boolean z2) {
        // The flag is logged as given, and nothing here reacts to notifications being turned off.
        Log.d(TAG, "onNotificationStatus: " + z2);
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onNotificationUnShow(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotificationUnShow: " + notificationMessage.getTitle());
    }

    @Override // com.brinomex.privates.common.component.MTCommonReceiver
    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
        // Casting to int makes the log show the platform as a number.
        Log.d(TAG, "onPlatformToken: " + ((int) platformTokenMessage.getPlatform()));
    }
}
