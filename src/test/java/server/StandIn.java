package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixravel.solosdk.api.models.objects.Customer;

import api.ApiConfig;
import app.prefs.AppSession;
import config.ApiEndpoints;

/**
 * The stand-in ordering server for tests. In a Robolectric test:
 *
 *   OrderingServer server = StandIn.start();   // seeded, signed out, the app pointed at it
 *   ... start the screen / make the call ...
 *   StandIn.await(() -> callbackCame);           // runs the main looper until then (a minute at most)
 *   server.last("GET", "/menus/").query ...      // what the server received
 *
 * The server is started once per JVM on a free loopback port; start() resets it to the seed.
 * StandIn.signIn("cust-1") signs the seed's customer in (the API token and AppSession's user).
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

    /** Signs a customer of the server's state in, as a sign-in would; AppSession must be initialized. */
    public static Customer signIn(String customerId) {
        ApiConfig.instance.setToken(server.signIn(customerId));
        for (JsonElement customer : server.state().getAsJsonArray("customers")) {
            if (customer.getAsJsonObject().get("id").getAsString().equals(customerId)) {
                AppSession.instance.setUser(new Gson().fromJson(customer, Customer.class));
                return AppSession.instance.getUser();
            }
        }
        throw new AssertionError("no customer " + customerId);
    }

    /** Runs the main looper (where API answers arrive) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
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
