/*
 * configDebugMode only sets a flag; the ID comes from preferences.
 */
package com.brinomex.privates.core.api;

import android.content.Context;

/**
 * Stand-in for the push SDK's core API, which is not served: keeps the debug flag and reads this
 * install's registration ID, which MTPushPrivatesApi.init creates ("" before that).
 */
public final class MTCorePrivatesApi {
    public static final String PREFS = "com.brinomex.privates";
    public static final String KEY_REGISTRATION_ID = "registration_id";
    public static volatile boolean debugMode;

    public static void configDebugMode(Context context, boolean enabled) {
        debugMode = enabled;
    }

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
