/*
 * Holds one content string.
 */
package com.brinomex.privates.push.api;

/** Stand-in for the push SDK's custom (in-app) message: its content. */
public final class CustomMessage {
    public final String content;

    public CustomMessage(String content) {
        this.content = content;
    }
}
