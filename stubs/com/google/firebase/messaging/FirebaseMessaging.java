/*
 * a() returns this sender's token from k.
 */
package com.google.firebase.messaging;

/** Stand-in for Firebase Messaging: a() gets this sender's token from the store k. */
public final class FirebaseMessaging {
    public static final d0_2 k = new d0_2();
    public final String sender;

    public FirebaseMessaging(String sender) {
        this.sender = sender;
    }

    public String a() {
        return k.token(sender);
    }
}
