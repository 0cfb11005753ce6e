/*
 * Holds one platform byte and returns it.
 */
package com.brinomex.privates.push.api;

/** Stand-in for the push SDK's vendor token message: the vendor platform number. */
public final class PlatformTokenMessage {
    private final byte platform;

    public PlatformTokenMessage(byte platform) {
        this.platform = platform;
    }

    public byte getPlatform() {
        return platform;
    }
}
