/*
 * Robolectric tests of the API clients against the OrderingServer from StandIn.start(). They check
 * three things: a handler call's parsed answer and its locale query, a refused login reaching
 * onError with the server's detail, and a closed port reaching onError with an IOException. Each
 * test waits until the shared answer array is filled.
 */
package api;

import static org.junit.Assert.assertEquals;

import com.ixravel.solosdk.api.handlers.ApplicationsHandler;
import com.ixravel.solosdk.api.handlers.CustomersHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private OrderingServer server;
    /**
     * Slot 0 holds what onSuccess received and slot 1 what onError received; StandIn.await polls
     * until either is set.
     */
    private final Object[] answer = new Object[2];

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            answer[0] = data;
        }

        @Override
        public void onError(Object data) {
            answer[1] = data;
        }
    };

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @Test
    public void handlerCallReachesServerAndCallbackGetsParsedAnswer() throws Exception {
        // The language set here must reach the request as its locale query parameter. The test
        // sets it back to en-US at the end so later tests start from that value.
        LanguageSettings.instance.setLanguage("ar-SA");
        requests.ApiClient client = new requests.ApiClient(0);
        client.execute(((ApplicationsHandler) client.handler).getApplication(ApiConfig.instance.getLocale()), callback);
        StandIn.await(() -> answer[0] != null || answer[1] != null);

        JSONObject data = ((JSONObject) answer[0]).getJSONObject("data");
        assertEquals("main", data.getJSONObject("attributes").getString("menu-ref"));
        assertEquals("concept", ((JSONObject) answer[0]).getJSONArray("included").getJSONObject(0).getString("type"));
        // Checks that the GET to /applications/current carried locale=ar-SA.
        assertEquals("ar-SA", server.last("GET", "/applications/current").query.get("locale"));
        LanguageSettings.instance.setLanguage("en-US");
    }

    @Test
    public void refusedSignInReachesOnErrorWithServersDetail() throws Exception {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("username", "sara@example.com");
        credentials.put("password", "wrong");
        ApiClient client = ApiClient.getInstance();
        client.enqueue(((CustomersHandler) client.handler).login(credentials), callback);
        StandIn.await(() -> answer[0] != null || answer[1] != null);

        // The error answer is JSON whose error.detail holds the server's message; the recorded
        // login body must carry the password that was sent.
        assertEquals("The e-mail or password is incorrect", ((JSONObject) answer[1]).getJSONObject("error").getString("detail"));
        assertEquals("wrong", server.last("POST", "/customers/login").json().get("password").getAsString());
    }

    @Test
    public void unreachableServerReachesOnError() throws Exception {
        // Binds a free loopback port, points the base URL at it and then closes the socket, so the
        // request finds nothing listening there.
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        config.ApiEndpoints.setBaseUrl("http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort() + "/");
        closed.close();
        new StoreClient().getStore("store-1", callback);
        StandIn.await(() -> answer[0] != null || answer[1] != null);

        // An unreachable host reaches onError with the IOException itself rather than a JSON body.
        assertEquals(true, answer[1] instanceof java.io.IOException);
    }
}
