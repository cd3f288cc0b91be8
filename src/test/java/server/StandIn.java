package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import api.ApiConfig;
import config.ApiEndpoints;

/**
 * The stand-in ordering server for tests. In a Robolectric test:
 *
 *   OrderingServer server = StandIn.start();   // seeded, signed out, the app pointed at it
 *   ... start the screen / make the call ...
 *   StandIn.await(() -> callbackCame);           // runs the main looper until then (10 s at most)
 *   server.last("GET", "/menus/").query ...      // what the server received
 *
 * The server is started once per JVM on a free loopback port; start() resets it to the seed.
 * server.signIn(customerId) gives an access token for ApiConfig.instance.setToken.
 */
public final class StandIn {
    private static OrderingServer server;

    public static synchronized OrderingServer start() {
        try {
            if (server == null)
                server = OrderingServer.start(0);
            server.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ApiEndpoints.setBaseUrl(server.url());
        ApiConfig.instance.setToken("");
        return server;
    }

    /** Runs the main looper (where API answers arrive) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for the stand-in server's answer");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
