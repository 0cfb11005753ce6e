/*
 * Static helpers around Android notification channels, notification builders and broadcast
 * receiver registration. Three create and get pairs share a fixed channel ID, so a channel made by
 * createFallbackChannel, createMtPushChannel or createAvailabilityChannel is found again by the
 * matching getter once it is registered with the NotificationManager; createChannel takes any ID.
 * The class is abstract and has only static members, so it is used without an instance.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public abstract class NotificationChannels {

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createMtPushChannel() {
        return new NotificationChannel("MTPush_Private", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The argument order differs from the NotificationChannel constructor: importance comes first
     * here but last in the call.
     */
    public static NotificationChannel createChannel(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel getMtPushChannel(NotificationManager manager) {
        return manager.getNotificationChannel("MTPush_Private");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Both overloads pass Context.RECEIVER_EXPORTED, so the receiver can get broadcasts sent by
     * other apps.
     */
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        return context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_EXPORTED);
    }

    /**
     * Keeps the same instant and gives it a zero offset, so its date and time fields read as UTC.
     */
    public static OffsetDateTime toUtcOffset(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    /**
     * A null sound URI leaves the channel silent; both sound setters pass null audio attributes.
     */
    public static void clearSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void setChannelSound(NotificationChannel channel, Uri uri) {
        channel.setSound(uri, null);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }
}
