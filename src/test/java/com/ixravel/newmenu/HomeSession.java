package com.ixravel.newmenu;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import api.ApiConfig;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import server.OrderingServer;

/**
 * The session the start leaves for the home page: the application and concept, its menu and sliders, and a
 * pickup order at the seed's store, all read from the stand-in server.
 */
final class HomeSession {
    /**
     * Idles the main looper for a second, in steps with a pause between them: the home rows are
     * bound 400 ms after a lookup that runs on a worker thread.
     */
    static void rowsBound() {
        for (int step = 0; step < 5; step++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
    }

    static void start(OrderingServer server) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionCache.instance = new SessionCache(context);
        AppSession.instance.init(context);
        ConfigProvider.getInstance().init(context);
        com.ixravel.database.AppDatabase.initialize(context);
        SessionCache session = SessionCache.getInstance();
        JSONObject application = fetch(server, "applications/current").getJSONObject("data");
        session.saveApplication(new Gson().fromJson(application.toString(), Application.class));
        session.saveConcept(new Gson().fromJson(server.state().getAsJsonObject("concept").get("attributes"), Concept.class));
        session.saveMenuId(application.getJSONObject("attributes").getString("default-menu-id"));
        session.saveSlider(application.getJSONObject("attributes").getString("slider-id"));
        session.saveMidSliderId("slider-2");
        session.saveOrderType(OrderType.PICKUP);
        session.saveOrderStore(Store.parseStore(fetch(server, "stores/store-1").getJSONObject("data")));
    }

    /** Signs the seed's customer in, as the sign-in screen does. */
    static void signIn(OrderingServer server) throws Exception {
        ApiConfig.instance.setToken(server.signIn("cust-1"));
        AppSession.instance.setUser(new Gson().fromJson(fetch(server, "customers/cust-1").getJSONObject("data").toString(),
                com.ixravel.solosdk.api.models.objects.Customer.class));
    }

    static JSONObject fetch(OrderingServer server, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        if (!ApiConfig.instance.getAuthToken().isEmpty()) {
            connection.setRequestProperty("Authorization", ApiConfig.instance.getAuthToken());
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
