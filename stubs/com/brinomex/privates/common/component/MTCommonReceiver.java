/*
 * Dispatches on the "event" extra; a missing event is ignored.
 */
package com.brinomex.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinomex.privates.push.api.CustomMessage;
import com.brinomex.privates.push.api.NotificationMessage;
import com.brinomex.privates.push.api.PlatformTokenMessage;

/**
 * Stand-in for the push SDK's receiver, which is not served: each SDK event it receives (action
 * ACTION, extra "event") is handed to the callback of that event, which the app overrides.
 */
public class MTCommonReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.brinomex.privates.intent.EVENT";
    public static final String CONNECT_STATUS = "connect_status";
    public static final String CUSTOM_MESSAGE = "custom_message";
    public static final String NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String NOTIFICATION_CLICKED = "notification_clicked";
    public static final String NOTIFICATION_DELETED = "notification_deleted";
    public static final String NOTIFICATION_STATUS = "notification_status";
    public static final String NOTIFICATION_UNSHOW = "notification_unshow";
    public static final String PLATFORM_TOKEN = "platform_token";

    /** An event for this app's receiver. */
    public static Intent event(Context context, String event) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra("event", event);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        if (event == null) {
            return;
        }
        boolean state = intent.getBooleanExtra("state", false);
        NotificationMessage notification = new NotificationMessage(intent.getStringExtra("title"));
        switch (event) {
            case CONNECT_STATUS -> onConnectStatus(context, state);
            case CUSTOM_MESSAGE -> onCustomMessage(context, new CustomMessage(intent.getStringExtra("content")));
            case NOTIFICATION_ARRIVED -> onNotificationArrived(context, notification);
            case NOTIFICATION_CLICKED -> onNotificationClicked(context, notification);
            case NOTIFICATION_DELETED -> onNotificationDeleted(context, notification);
            case NOTIFICATION_STATUS -> onNotificationStatus(context, state);
            case NOTIFICATION_UNSHOW -> onNotificationUnShow(context, notification);
            case PLATFORM_TOKEN -> onPlatformToken(context, new PlatformTokenMessage(intent.getByteExtra("platform", (byte) 0)));
            default -> { }
        }
    }

    public void onConnectStatus(Context context, boolean connected) {
    }

    public void onCustomMessage(Context context, CustomMessage message) {
    }

    public void onNotificationArrived(Context context, NotificationMessage message) {
    }

    public void onNotificationClicked(Context context, NotificationMessage message) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage message) {
    }

    public void onNotificationStatus(Context context, boolean enabled) {
    }

    public void onNotificationUnShow(Context context, NotificationMessage message) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage message) {
    }
}
