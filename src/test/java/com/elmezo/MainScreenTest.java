/*
 * Robolectric tests of how MainActivity starts against AppTestSupport's server. They cover picking
 * the first candidate that answers, keeping the device code, falling back to the maintenance
 * dialog, back-button handling and the notification permission result. setUp makes a fresh server
 * and tearDown shuts it down, so no port or queued request carries over between tests.
 */
package com.elmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    @Test
    public void startLoadsTheFirstDomainThatAnswers() throws Exception {
        MainActivity activity = support.launch();

        // With the default data, /down/ answers 404 and /site/home answers 200, so the second
        // candidate is loaded and becomes homeUrl, with homeHost taken from it.
        String site = support.url("/site/home");
        assertEquals(site, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(site, activity.homeUrl);
        assertEquals(support.server.getHostName(), activity.homeHost);
        // takeRequest yields requests in arrival order: first the config GET carrying the pagetype
        // header, then a HEAD probe of a candidate.
        RecordedRequest config = support.server.takeRequest();
        assertEquals("black", config.getHeader("pagetype"));
        assertEquals("HEAD", support.server.takeRequest().getMethod());
        // Right after launch the start overlay still covers the page and the small progress bar is
        // hidden.
        assertEquals(View.VISIBLE, activity.startOverlay.getVisibility());
        assertTrue(activity.startTipsText.getText().toString().startsWith("Tips: "));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertNotNull(shadowOf(activity.webView).getJavascriptInterface("AndroidBridge"));
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void deviceCodeIsKeptForTheNextLaunch() {
        MainActivity first = support.launch();
        // The code is android_ followed by 64 lowercase hex digits, and it is stored in the
        // com.elmezo.device preferences.
        assertTrue(first.deviceCode.matches("android_[0-9a-f]{64}"));
        assertEquals(first.deviceCode, first.getSharedPreferences("com.elmezo.device", 0).getString("device_code", null));
        // A second launch reads the stored code back instead of generating a new one.
        assertEquals(first.deviceCode, support.launch().deviceCode);
    }

    @Test
    public void failedStartsEndInTheMaintenanceDialog() {
        // Four failures: the only candidate answers 404; the config code is 500 even though its
        // data would work; the server answers HTTP 500; the server answers 403.
        List<MockResponse> answers = List.of(
                new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":\"" + support.url("/down/") + "\"}"),
                new MockResponse().setBody("{\"code\":500,\"message\":\"bad\",\"data\":\"" + support.url("/site/") + "\"}"),
                new MockResponse().setResponseCode(500),
                new MockResponse().setResponseCode(403));
        for (MockResponse answer : answers) {
            support.config = answer;
            MainActivity activity = support.launch();
            // Every failure ends in the maintenance dialog, with the overlay hidden and no home
            // page chosen.
            assertTrue(activity.getMaintenanceShown());
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("System Maintenance", shadowOf(dialog).getTitle().toString());
            assertEquals(View.GONE, activity.startOverlay.getVisibility());
            assertEquals(null, activity.homeUrl);
            // The positive button finishes the activity, and await lets the finish come through
            // the main looper.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.await(activity::isFinishing);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void destroyedDuringTheLookupShowsNoDialog() throws Exception {
        // Delaying the config answer by 200 ms lets the activity be destroyed while the lookup is
        // still running.
        support.config.setHeadersDelay(200, TimeUnit.MILLISECONDS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Blocks until the config request reaches the server, so the destroy below falls in the
        // middle of the lookup.
        support.server.takeRequest();
        controller.destroy();
        // Sleeps well past the delay so the lookup completes, then runs what it posted; a
        // destroyed activity must not show the dialog.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().getMaintenanceShown());
    }

    @Test
    public void backGoesThroughHistoryThenFinishes() {
        MainActivity activity = support.launch();
        // With history available, back calls goBack once and the activity stays open; with no
        // history, back finishes the activity.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedNotificationPermissionIsToldWithAToast() {
        MainActivity activity = support.launch();
        // Nothing is granted in this test, so launch asks for POST_NOTIFICATIONS, and a denial
        // shows a toast asking for notifications to be enabled in settings.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置中开启通知权限以接收推送消息", ShadowToast.getTextOfLatestToast());
    }
}
