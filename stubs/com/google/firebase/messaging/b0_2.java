/*
 * c gives an empty set for unregistered types.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in under an obfuscated name for the Firebase component container that component factories
 * read (c: the set of values registered for a type).
 */
public final class b0_2 {
    public final Map<components.Qualified, Set<Object>> components = new HashMap<>();

    public Set c(components.Qualified type) {
        return components.getOrDefault(type, Collections.emptySet());
    }
}
