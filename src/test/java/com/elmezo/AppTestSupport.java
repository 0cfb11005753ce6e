/*
 * Gives each test a loopback MockWebServer that plays both the config service and the candidate
 * sites, and points the app's config URL property at it before any activity starts. Tests change
 * the config answer through the volatile config field, which the server's dispatcher thread reads.
 * They start MainActivity with launch and wait with await, which keeps running the main looper
 * while background lookups finish.
 */
package com.elmezo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;

/** A config server on loopback (config answer, /site/ pages answer 200, others 404) and a started screen. */
public final class AppTestSupport {
    public static final String CONFIG_PATH = "/api/config-server/option/app_domain";
    public final MockWebServer server = new MockWebServer();
    /**
     * Written on the test thread and read on the server's dispatcher thread, hence volatile.
     */
    public volatile MockResponse config;

    public AppTestSupport() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals(CONFIG_PATH)) return config;
                return new MockResponse().setResponseCode(path.startsWith("/site/") ? 200 : 404);
            }
        });
        server.start();
        // Set before any activity is built, so the app's config lookup reaches this server.
        System.setProperty("elmezo.config.url", server.url(CONFIG_PATH).toString());
        // The default data lists two candidates joined by |: /down/ answers 404 and /site/home
        // answers 200, so a launch settles on the second one.
        domains(url("/down/") + "|" + url("/site/home"));
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public void domains(String data) {
        config = new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":\"" + data + "\"}");
    }

    /** MainActivity started as the app starts it, once its start URL is loaded or the maintenance dialog shows. */
    public MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once either end state is reached, or after await gives up, so callers must still
        // assert the state they expect.
        await(() -> activity.homeUrl != null || activity.getMaintenanceShown());
        return activity;
    }

    public static void await(BooleanSupplier done) {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds, idling the main looper
        // each round to run posted results; running out does not fail here.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs anything posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
