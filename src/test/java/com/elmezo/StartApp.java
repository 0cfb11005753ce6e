/*
 * Boots the app under Robolectric against a local ConfigServer and prints the activity's fields
 * instead of asserting on them. The config URL goes into the system property elmezo.config.url
 * before setup(), because setup() runs the activity's startup.
 */
package com.elmezo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (MyApplication, then MainActivity) under Robolectric, the phone's stand-in, with
 * the config server stand-in on loopback, and prints what the screen shows. Not a test:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            // ConfigServer answers 404 for /down/ and 200 for any /site/ path, so the domain list
            // holds one failing entry and one working entry.
            server.domains = List.of(server.url("/down/"), server.url("/site/home"));
            System.setProperty("elmezo.config.url", server.url(ConfigServer.CONFIG_PATH));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            print("start overlay", visible(activity.startOverlay) + ", tip \"" + activity.startTipsText.getText() + "\"");
            // Runs up to 200 rounds. Each round advances looper time by 50 ms and sleeps 50 ms of
            // real time for work off the main thread. After about 10 s it stops waiting and prints
            // whatever state exists.
            for (int i = 0; i < 200 && (activity.homeUrl == null || activity.registerId == null); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            print("loaded URL", shadowOf(activity.webView).getLastLoadedUrl());
            print("home host", activity.homeHost);
            print("device code", activity.deviceCode);
            print("registration ID", activity.registerId);
            print("close button", visible(activity.closeButton));
            print("loading text", visible(activity.startLoadingText) + ", \"" + ((TextView) activity.startLoadingText).getText() + "\"");
        }
    }

    private static String visible(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    private static void print(String what, String value) {
        System.out.println("[screen] " + what + ": " + value);
    }
}
