package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in under an obfuscated name for two things: an okhttp3.Request, and the Firebase component
 * container that component factories read (c: the set of values registered for a type).
 */
public final class b0_2 {
    public final okhttp3.Request request;
    public final Map<components.Qualified, Set<Object>> components = new HashMap<>();

    public b0_2(okhttp3.Request request) {
        this.request = request;
    }

    public Set c(components.Qualified type) {
        return components.getOrDefault(type, Collections.emptySet());
    }
}
