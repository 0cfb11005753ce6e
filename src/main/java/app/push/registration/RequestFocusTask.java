/*
 * Wraps a view so that a focus request can be passed around as a Runnable and run later; run
 * dereferences the view, so it must not be null by then.
 */
package app.push.registration;

import android.view.View;

/**
 * Posted to the web view: gives it the focus. kind does not change what it does.
 */
public final class RequestFocusTask implements Runnable {
    public final int kind;
    public final View view;

    public RequestFocusTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
