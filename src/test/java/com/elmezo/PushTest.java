/*
 * Robolectric tests of the push setup done when the application starts and of the receiver that
 * logs SDK events. Results are read from ShadowLog messages under the MyApplication and
 * BrinoMexReceiver tags. Registration and broadcast delivery finish on later looper turns, so each
 * check first waits with AppTestSupport.await.
 */
package com.elmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.brinomex.privates.common.component.MTCommonReceiver;
import com.brinomex.privates.core.api.MTCorePrivatesApi;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static List<String> logs(String tag) {
        // Returns only the message text, so tests can look for exact strings with contains.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void appStartGivesAnIdThatTheRetryLoopReaches() {
        assertTrue(app instanceof MyApplication);
        assertTrue(MTCorePrivatesApi.debugMode);
        String id = MTCorePrivatesApi.getRegistrationId(app);
        // The ID is 32 lowercase hex digits, and the retry loop logs the attempt that first
        // obtains it, here attempt 1 of 10.
        assertTrue(id.matches("[0-9a-f]{32}"));
        String reached = "✓ Got registrationId: " + id + " (attempt 1/10)";
        AppTestSupport.await(() -> logs("MyApplication").contains(reached));
        assertTrue(logs("MyApplication").contains(reached));
        // the SDK's connect event reached the receiver, which read the ID
        assertTrue(logs("BrinoMexReceiver").contains("registrationId: " + id));
    }

    @Test
    public void sdkEventsReachTheReceiverCallbacks() {
        // Intents built by MTCommonReceiver.event reach the matching receiver callbacks, and each
        // callback logs one extra from its intent: a title, a platform byte and a connection
        // state.
        app.sendBroadcast(MTCommonReceiver.event(app, MTCommonReceiver.NOTIFICATION_ARRIVED).putExtra("title", "Hello"));
        app.sendBroadcast(MTCommonReceiver.event(app, MTCommonReceiver.PLATFORM_TOKEN).putExtra("platform", (byte) 3));
        app.sendBroadcast(MTCommonReceiver.event(app, MTCommonReceiver.CONNECT_STATUS).putExtra("state", false));
        // setPackage delivers this implicit broadcast to the app's own receiver; it carries only
        // the action and no event fields.
        app.sendBroadcast(new Intent(MTCommonReceiver.ACTION).setPackage(app.getPackageName()));
        // Waits for the disconnect message from the last event sent before reading the whole log.
        AppTestSupport.await(() -> logs("BrinoMexReceiver").contains("onConnectStatus: false"));
        List<String> logs = logs("BrinoMexReceiver");
        assertTrue(logs.contains("onNotificationArrived: Hello"));
        assertTrue(logs.contains("onPlatformToken: 3"));
        // only the connect event of init (connected) logs the ID
        assertEquals(1, logs.stream().filter(msg -> msg.startsWith("registrationId: ")).count());
    }
}
