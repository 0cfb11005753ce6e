/*
 * init stores a random registration ID once, then always broadcasts a connected status to this
 * app.
 */
package com.brinomex.privates.push.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinomex.privates.common.component.MTCommonReceiver;
import com.brinomex.privates.core.api.MTCorePrivatesApi;

import java.util.UUID;

/**
 * Stand-in for the push SDK's push API, which is not served and talks to a push server: init gives
 * this install a registration ID once (a random one, kept), then tells the app's receiver that it
 * is connected.
 */
public final class MTPushPrivatesApi {
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MTCorePrivatesApi.PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(MTCorePrivatesApi.KEY_REGISTRATION_ID, "").isEmpty()) {
            prefs.edit().putString(MTCorePrivatesApi.KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        context.sendBroadcast(MTCommonReceiver.event(context, MTCommonReceiver.CONNECT_STATUS).putExtra("state", true));
    }
}
