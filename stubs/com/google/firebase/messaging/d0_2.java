/*
 * One random token per sender, made once.
 */
package com.google.firebase.messaging;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in under an obfuscated name for Firebase Messaging's token store: one token per sender. */
public final class d0_2 {
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public String token(String sender) {
        return tokens.computeIfAbsent(sender, key -> UUID.randomUUID().toString());
    }
}
