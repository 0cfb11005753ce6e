/*
 * Robolectric tests for three helpers, all using the application context. The first checks
 * NotificationChannels: channel creation and lookup, sound, builders, exported receivers and the
 * UTC offset. The second checks how CustomLinearProgressIndicator draws, through a Canvas subclass
 * that records each shape's bounds and color. The third checks NoProxySelector.
 */
package com.elmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;

import app.net.NoProxySelector;
import app.notify.NotificationChannels;

import com.elmezo.ui.CustomLinearProgressIndicator;

import java.net.Proxy;
import java.net.URI;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndNotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void notificationChannels() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Before any channel exists this lookup gives null, so the later lookups show that
        // creation went through.
        assertNull(NotificationChannels.getMtPushChannel(manager));
        manager.createNotificationChannel(NotificationChannels.createMtPushChannel());
        manager.createNotificationChannel(NotificationChannels.createFallbackChannel("Fallback"));
        manager.createNotificationChannel(NotificationChannels.createAvailabilityChannel("Availability"));
        // createMtPushChannel takes no name, so "Notification" comes from it; the other two
        // channels carry the name passed in.
        assertEquals("Notification", NotificationChannels.getMtPushChannel(manager).getName().toString());
        assertEquals("Fallback", NotificationChannels.getFallbackChannel(manager).getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, NotificationChannels.getAvailabilityChannel(manager).getImportance());

        NotificationChannel channel = NotificationChannels.createChannel(NotificationManager.IMPORTANCE_LOW, "id", "Name");
        assertEquals("id", channel.getId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        NotificationChannels.setChannelSound(channel, Uri.parse("content://sound/1"));
        assertEquals(Uri.parse("content://sound/1"), channel.getSound());
        NotificationChannels.clearSound(channel);
        assertNull(channel.getSound());
        assertEquals("id", NotificationChannels.createNotificationBuilder(context, "id").build().getChannelId());

        List<String> received = new ArrayList<>();
        NotificationChannels.registerExportedReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("com.elmezo.TEST"));
        context.sendBroadcast(new Intent("com.elmezo.TEST"));
        // sendBroadcast only queues the delivery; idling the main looper runs onReceive before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("com.elmezo.TEST"), received);
        // The offset must be UTC, checked at Instant.EPOCH.
        assertEquals(ZoneOffset.UTC, NotificationChannels.toUtcOffset(Instant.EPOCH).getOffset());
    }

    /** Records what the view draws. */
    private static final class RecordingCanvas extends Canvas {
        /**
         * Holds one entry per draw call, in call order, so index 0 is the track and 1 the fill;
         * shapes and colors always grow together.
         */
        final List<RectF> shapes = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // Copied so that a later change to the caller's RectF does not alter the record.
            shapes.add(new RectF(rect));
            colors.add(paint.getColor());
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            RectF bounds = new RectF();
            // A path is reduced to its bounds, so the checks can read its left and right like a
            // round rect's.
            path.computeBounds(bounds, true);
            shapes.add(bounds);
            colors.add(paint.getColor());
        }
    }

    @Test
    public void progressIndicatorDrawsTrackAndFillInProportion() {
        CustomLinearProgressIndicator bar = new CustomLinearProgressIndicator(context, null);
        // layout gives the parentless view a 200 x 20 size, which draw uses.
        bar.layout(0, 0, 200, 20);
        // The track is inset by half the stroke width at each end, so the usable length is 200 - 2
        // * inset.
        float inset = bar.strokeWidth / 2;
        bar.setTrackColor(0xFF111111);
        bar.setIndicatorColor(0xFF222222);
        bar.setMax(200);
        bar.setProgress(50);
        RecordingCanvas canvas = new RecordingCanvas();
        bar.draw(canvas);
        assertEquals(List.of(0xFF111111, 0xFF222222), canvas.colors);
        assertEquals(new RectF(inset, 0, 200 - inset, 20), canvas.shapes.get(0));
        // 50 of 200 is a quarter, so the fill ends at inset + (200 - 2 * inset) / 4. With an inset
        // of 4 that is 4 + 192 / 4 = 52.
        assertEquals(inset + (200 - 2 * inset) / 4, canvas.shapes.get(1).right, 0.01f);

        // Progress 500 over max 200 must stop the fill at the track's right end, not beyond it.
        bar.setProgress(500);
        canvas = new RecordingCanvas();
        bar.draw(canvas);
        assertEquals(200 - inset, canvas.shapes.get(1).right, 0.01f);
        bar.setProgress(0);
        canvas = new RecordingCanvas();
        bar.draw(canvas);
        // At zero progress only the track is drawn, with no empty fill.
        assertEquals(1, canvas.shapes.size());

        // A negative max must make draw throw instead of drawing.
        bar.setMax(-1);
        assertThrows(IllegalArgumentException.class, () -> bar.draw(new RecordingCanvas()));
    }

    @Test
    public void noProxySelectorConnectsDirectly() {
        // Any URI gives the one-entry list [NO_PROXY], a direct connection; null is rejected with
        // IllegalArgumentException.
        assertEquals(List.of(Proxy.NO_PROXY), NoProxySelector.instance.select(URI.create("https://example.org/")));
        assertThrows(IllegalArgumentException.class, () -> NoProxySelector.instance.select(null));
    }
}
