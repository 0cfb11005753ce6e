/*
 * Each factory ignores its container and builds one backend's context.
 */
package com.google.firebase.datatransport;

import transport.TransportContext;

/** Stand-in for the data transport component factories: the transport context of each backend. */
public final class TransportRegistrar {
    public static Object a(com.google.firebase.messaging.b0_2 container) {
        return TransportContext.builder().g("cct").a();
    }

    public static Object b(com.google.firebase.messaging.b0_2 container) {
        return TransportContext.builder().g("legacy_cct").a();
    }

    public static Object c(com.google.firebase.messaging.b0_2 container) {
        return TransportContext.builder().g("flg").a();
    }
}
