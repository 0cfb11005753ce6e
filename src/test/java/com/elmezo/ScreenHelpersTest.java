/*
 * Robolectric tests that call MainActivity's helper classes directly rather than through the
 * screen. They cover outside-link handling in ExternalLinkUtils, the posted runnables and
 * listeners, the MainActivitySuspendLambda blocks and the config lookup started by
 * ActivityStarterKt. setUp grants the notification permission and launches on the default config,
 * so homeUrl already points at /site/home and the server has seen the launch's requests.
 */
package com.elmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import app.push.registration.ActivityStarterKt;
import app.push.registration.CloseWebViewListener;
import app.push.registration.EvaluateJsTask;
import app.push.registration.ExitDialogListener;
import app.push.registration.ExternalLinkUtils;
import app.push.registration.MainActivityAction;
import app.push.registration.MainActivityRunnable;
import app.push.registration.MainActivitySuspendLambda;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {
    private AppTestSupport support;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity = support.launch();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    @Test
    public void outsideLinks() {
        // Returns the host of a URL with an authority, and an empty string when there is none, as
        // with mailto.
        assertEquals("example.org", ExternalLinkUtils.extractHost("https://example.org/a?b=c"));
        assertEquals("", ExternalLinkUtils.extractHost("mailto:team@example.org"));

        // An accepted app scheme is started with FLAG_ACTIVITY_NEW_TASK set and returns true.
        assertTrue(ExternalLinkUtils.openExternalUrl(activity, "tg://resolve?domain=elmezo"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("tg", intent.getData().getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // market links pass as well; the scheme match is case-sensitive, so TG is refused, and
        // https or text with no scheme also return false and start nothing.
        assertTrue(ExternalLinkUtils.openExternalUrl(activity, "market://details?id=COM.WHATSAPP"));
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(ExternalLinkUtils.openExternalUrl(activity, "TG://resolve"));
        assertFalse(ExternalLinkUtils.openExternalUrl(activity, "https://example.org/"));
        assertFalse(ExternalLinkUtils.openExternalUrl(activity, "no scheme"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // checkActivities(true) makes starting an activity with no handler throw; openExternalUrl
        // still returns true and reports the problem with a toast instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(ExternalLinkUtils.openExternalUrl(activity, "whatsapp://send"));
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postedScreenHelpers() {
        // Role 1 sizes the start progress bar to 95% of its container's width, cast to int; a
        // positive width shows the container has been laid out by then.
        new MainActivityRunnable(activity, 1).run();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.startProgressBar.getLayoutParams();
        assertEquals((int) (activity.startProgressContainer.getWidth() * 0.95f), params.width);
        assertTrue(params.width > 0);
        new MainActivityRunnable(activity, 2).run();
        assertEquals(2, activity.getWindow().getInsetsController().getSystemBarsBehavior());
        // Role 0 clears the pending overlay flag.
        new MainActivityRunnable(activity, 0).run();
        assertFalse(activity.overlayPending);

        // EvaluateJsTask passes its script to evaluateJavascript unchanged.
        new EvaluateJsTask(activity.webView, "window.ready = 1;", 0).run();
        assertEquals("window.ready = 1;", shadowOf(activity.webView).getLastEvaluatedJavascript());
        assertNull(new MainActivityAction(activity, 3).invoke());

        // A foreign page is loaded first so the close listener has something to leave; the
        // listener reloads homeUrl and hides the button.
        activity.webView.loadUrl("https://other.example/");
        activity.closeButton.setVisibility(View.VISIBLE);
        new CloseWebViewListener(activity).onClick(activity.closeButton);
        assertEquals(activity.homeUrl, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.closeButton.getVisibility());

        // ExitDialogListener role 0 accepts a null dialog and finishes the activity.
        new ExitDialogListener(activity, 0).onClick(null, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void suspendBlocks() {
        // The scope and continuation are passed as null; role 0 shows the small progress bar and
        // returns Unit, and role 1 hides it again.
        assertSame(kotlin.Unit.INSTANCE, new MainActivitySuspendLambda(activity, null, 0).invoke(null, null));
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        new MainActivitySuspendLambda(activity, null, 1).invoke(null, null);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        String site = support.url("/site/b");
        // Role 3 tries the candidates in order, skipping one that is not a URL and one that
        // answers 404, and returns the first that answers; when none answers it returns null.
        assertEquals(site, new MainActivitySuspendLambda(List.of("not a url", support.url("/down/"), site), null, 3).invoke(null, null));
        assertNull(new MainActivitySuspendLambda(List.of(support.url("/down/")), null, 3).invoke(null, null));

        // Role 2 shows the Network Restricted dialog, whose positive button finishes the activity.
        new MainActivitySuspendLambda(activity, null, 2).invoke(null, null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Network Restricted", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadConfigRunsFromTheStarter() throws Exception {
        // Counts only requests made from here on, leaving out those made during launch.
        int before = support.server.getRequestCount();
        // Clearing homeUrl lets the await below notice when the starter sets it again.
        activity.homeUrl = null;
        // startActivity is a suspend function, so it runs inside the activity's lifecycle scope
        // and receives the coroutine's continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ActivityStarterKt.startActivity(activity, continuation));
        AppTestSupport.await(() -> activity.homeUrl != null);
        assertEquals(support.url("/site/home"), activity.homeUrl);
        // Three new requests, matching one config fetch plus one probe for each of the two default
        // candidates.
        assertEquals(before + 3, support.server.getRequestCount());
    }
}
