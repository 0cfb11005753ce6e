package androidx.activity;

import android.view.View;

/**
 * Posted to the web view: gives it the focus. kind does not change what it does.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final View view;

    public c_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
