/*
 * a() runs the wrapped callable on each call.
 */
package com.google.firebase.messaging;

import java.util.concurrent.Callable;

/** Stand-in under an obfuscated name for a Firebase Messaging token request: a() runs it. */
public final class u_2 {
    private final Callable<?> request;

    public u_2(Callable<?> request) {
        this.request = request;
    }

    public Object a() throws Exception {
        return request.call();
    }
}
