/*
 * Holds a title and returns it.
 */
package com.brinomex.privates.push.api;

/** Stand-in for the push SDK's notification message: its title. */
public final class NotificationMessage {
    private final String title;

    public NotificationMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
