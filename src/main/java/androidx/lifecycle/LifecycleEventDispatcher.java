/*
 * Moves an activity's lifecycle state from outside the activity by feeding an event directly into
 * the activity's own registry.
 */
package androidx.lifecycle;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleEventDispatcher {
    /**
     * Forwards the event only when the activity owns a LifecycleRegistry; any other owner or plain
     * activity is ignored.
     */
    public static void dispatch(Activity activity, Lifecycle.Event event) {
        // A null event fails at this check before the activity is examined; a null activity is not
        // checked and simply fails the instanceof test.
        Intrinsics.checkNotNullParameter(event, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }
}
