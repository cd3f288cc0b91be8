/*
 * Tests two pieces: DispatchTask allocating a target in a LocalEngine, and
 * ExecutorCallAdapterFactory wrapping an OkHttp call. The wrapped call's callback runs as a
 * Runnable handed to the given executor. Here the executor is a queue that the test polls and runs
 * itself. This lets the test cancel a call after its answer has arrived but before it is
 * delivered.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.Query;
import app.core.Target;
import app.http.ExecutorCallAdapterFactory;
import app.http.HttpResponse;
import app.http.ResponseCallback;
import app.model.ResourcePath;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    @Test
    public void allocatesATargetIdAndStoresItsData() {
        LocalEngine engine = new LocalEngine();
        LocalEngine.Allocation allocation = new LocalEngine.Allocation();
        // A query on the orders collection with no filters or ordering, and limit -1.
        Target target = new Target(new Query(new ResourcePath("orders"), null, List.of(), List.of(), -1, null, null, null));

        new DispatchTask(engine, allocation, target, 0).run();

        // The first allocation in a fresh LocalEngine must get target id 2, and its target data
        // must wrap the same Target object.
        assertEquals(2, allocation.targetId);
        assertSame(target, allocation.targetData.target);
        // The target data must also be in the engine's target cache, as its only entry.
        assertEquals(List.of(allocation.targetData), engine.targetCache.targets);
    }

    @Test
    public void deliversTheAnswerOnTheExecutorAndACancelledCallAsCanceled() throws Exception {
        OrderingServer server = StandIn.start();
        BlockingQueue<Runnable> executor = new ArrayBlockingQueue<>(2);
        // executor::add puts each delivery on the queue instead of running it, so no callback
        // fires until the test runs the polled Runnable.
        ExecutorCallAdapterFactory factory = new ExecutorCallAdapterFactory(executor::add);
        OkHttpClient client = new OkHttpClient();
        List<String> delivered = new ArrayList<>();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(ExecutorCallAdapterFactory.ExecutorCallbackCall call, HttpResponse response) {
                delivered.add(response.code + " " + response.body.contains("\"data\""));
            }

            @Override
            public void onFailure(ExecutorCallAdapterFactory.ExecutorCallbackCall call, IOException failure) {
                delivered.add(failure.getMessage());
            }
        };

        factory.adapt(client.newCall(new Request.Builder().url(server.url() + "campaigns").build())).enqueue(callback);
        // Waits up to ten seconds for the first delivery and runs it. A 200 response whose body
        // contains a data key records "200 true".
        executor.poll(10, TimeUnit.SECONDS).run();
        ExecutorCallAdapterFactory.ExecutorCallbackCall cancelled = factory.adapt(client.newCall(new Request.Builder().url(server.url() + "campaigns").build()));
        cancelled.enqueue(callback);
        Runnable delivery = executor.poll(10, TimeUnit.SECONDS);
        // Cancels after the response is queued but before its delivery runs. The delivery then
        // reports a failure whose message is Canceled, instead of the response.
        cancelled.cancel();
        delivery.run();

        assertEquals(List.of("200 true", "Canceled"), delivered);
        assertTrue(server.last("GET", "/campaigns").path.startsWith("/campaigns"));
    }
}
