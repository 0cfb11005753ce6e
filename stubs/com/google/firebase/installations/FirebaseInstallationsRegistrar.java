/*
 * Ignores the container; returns a random UUID.
 */
package com.google.firebase.installations;

import java.util.UUID;

/** Stand-in for Firebase Installations' component factory: a new installation ID. */
public final class FirebaseInstallationsRegistrar {
    public static Object a(com.google.firebase.messaging.b0_2 container) {
        return UUID.randomUUID().toString();
    }
}
