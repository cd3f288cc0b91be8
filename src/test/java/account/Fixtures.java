package account;

import server.Finger;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.robolectric.shadows.ShadowDialog;

import api.ApiConfig;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import server.OrderingServer;
import server.StandIn;

/** What the account, sign-in and feedback tests share: the stand-in server, a concept, a signed-in customer. */
public final class Fixtures {
    private Fixtures() {
    }

    /** The stand-in server, reset, with the concept in the session and nobody signed in. */
    public static OrderingServer server() {
        OrderingServer server = StandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        SessionCache.instance = new SessionCache(app);
        AppSession.instance.init(app);
        ConfigProvider.getInstance().init(app);
        SessionCache.getInstance().saveConcept(new Gson().fromJson(
                "{\"id\":\"concept-1\",\"key\":\"test\",\"dialing-code\":\"966\",\"social-login-option\":\"google,solo-guest\",\"secondary-language\":\"ar\"}",
                Concept.class));
        AppSession.instance.setUser(null);
        AppSession.instance.setDeviceId("device-1");
        return server;
    }

    /** Nobody signed in, for the tests that run next. */
    public static void signOut() {
        AppSession.instance.setUser(null);
        ApiConfig.instance.setToken("");
    }

    /** Signs the seed's customer in, as a sign-in would. */
    public static Customer signIn(OrderingServer server, String customerId) {
        ApiConfig.instance.setToken(server.signIn(customerId));
        String json = server.state().getAsJsonArray("customers").get(0).toString();
        Customer customer = new Gson().fromJson(json, Customer.class);
        AppSession.instance.setUser(customer);
        return customer;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View root, int id) {
        Finger.tap(root.findViewById(id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
