/*
 * Runs a JDK HttpServer on loopback and checks that each of two timing wrappers records one
 * TraceStore per exchange in a PerfRegistry. TrackedConnection wraps an HttpURLConnection and
 * TimedCallback wraps an OkHttp Callback. The server answers "got N", where N is the number of
 * request bytes it read. The reply for a one-digit N is therefore five bytes long, which ties the
 * expected request and response sizes to each other.
 */
package dalnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.Timer;
import bd.TraceStore;
import com.sun.net.httpserver.HttpServer;
import uc.NetworkMetrics;
import zc.PerfRegistry;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackedConnectionTest {

    private static HttpServer startServer() throws java.io.IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length at
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/orders", exchange -> {
            // The body is read in full before replying, so the count in the answer is the whole
            // request.
            int received = exchange.getRequestBody().readAllBytes().length;
            byte[] answer = ("got " + received).getBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            // Passing the exact length sets Content-Length, so the client reads exactly these
            // bytes.
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void recordsBytesTimesAndResponseCodeOfALoopbackRequest() throws Exception {
        HttpServer server = startServer();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/orders");
            PerfRegistry registry = new PerfRegistry();
            TrackedConnection connection = new TrackedConnection((HttpURLConnection) url.openConnection(),
                    new Timer(), new NetworkMetrics(registry));
            // With doOutput set and no method given, HttpURLConnection sends a POST once the
            // output stream is taken, which is why "POST" is expected below.
            connection.connection.setDoOutput(true);
            connection.connect();
            OutputStream body = connection.getOutputStream();
            // Writing 3 bytes with write(byte[]) and 2 with write(byte[], off, len) checks that
            // both paths are counted: 3 + 2 = 5, matching requestBytes and the server's "got 5".
            body.write(new byte[]{1, 2, 3});
            body.write(new byte[]{4, 5}, 0, 2);
            body.close();
            // The response code is read only after the body is closed, so the request side is
            // complete before the response begins.
            assertEquals(201, connection.getResponseCode());
            InputStream in = connection.getInputStream();
            assertEquals("got 5", new String(in.readAllBytes()));
            in.close();

            // One full exchange must give exactly one record.
            assertEquals(1, registry.records.size());
            TraceStore record = registry.records.get(0);
            assertEquals(url.toString(), record.url);
            assertEquals("POST", record.method);
            assertEquals(201, record.responseCode);
            assertEquals("text/plain", record.contentType);
            assertEquals(5, record.requestBytes);
            assertEquals(5, record.responseBytes);
            // The times must follow the order of the exchange: the request completes, then the
            // response starts, then the response completes.
            assertTrue(record.requestStartTime > 0);
            assertTrue(record.timeToResponseCompleted >= record.timeToResponseInitiated);
            assertTrue(record.timeToResponseInitiated >= record.timeToRequestCompleted);
        } finally {
            // stop(0) frees the port without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void timedCallbackRecordsTheOkHttpExchangeBeforeHandingItOn() throws Exception {
        HttpServer server = startServer();
        try {
            PerfRegistry registry = new PerfRegistry();
            CompletableFuture<Integer> handedOn = new CompletableFuture<>();
            Timer timer = new Timer();
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/orders")
                    .post(RequestBody.create(new byte[]{1, 2, 3, 4})).build();
            // The delegate stores the record count at the moment it is called, so a count of 1
            // shows that TimedCallback recorded the exchange before handing the response on.
            new OkHttpClient().newCall(request).enqueue(new TimedCallback(new Callback() {
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                    handedOn.completeExceptionally(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    handedOn.complete(registry.records.size());
                }
            }, registry, timer, timer.startTime));

            // A failed call completes the future with an exception, which get() throws as an
            // ExecutionException. The 10-second timeout keeps a missing callback from hanging the
            // test.
            assertEquals(1, (int) handedOn.get(10, TimeUnit.SECONDS));
            TraceStore record = registry.records.get(0);
            assertEquals(201, record.responseCode);
            // A 4-byte body gives the answer "got 4", which is still 5 bytes long.
            assertEquals(4, record.requestBytes);
            assertEquals(5, record.responseBytes);
        } finally {
            server.stop(0);
        }
    }
}
