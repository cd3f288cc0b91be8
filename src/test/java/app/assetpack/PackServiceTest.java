/*
 * Robolectric tests for the asset pack parts. AssetTask must mark a pack folder whose version
 * differs from the app's version code as stale. PackServiceClient must repeat keepAlive while the
 * service asks for it and retry a failed module notification. ExtractorLooper must set a failing
 * session's status and drop it from the SessionStore.
 */
package app.assetpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void marksAPackVersionOtherThanTheAppsStale() {
        PackStorage storage = new PackStorage(context, new PackageVersionCache(context));
        int appVersion = storage.versionCache.getVersionCode();
        File current = new File(storage.root, "menu/" + appVersion);
        // Puts the old pack under the app's version plus 7, so only this folder differs from the
        // version code.
        File old = new File(storage.root, "fonts/" + (appVersion + 7));
        assertTrue(new File(current, "assets").mkdirs() && new File(old, "assets").mkdirs());

        // Runs the task on the test thread. stale.tmp is the marker it must leave only in the
        // folder with the other version.
        new AssetTask(storage, 0).run();

        assertFalse(new File(current, "stale.tmp").exists());
        assertTrue(new File(old, "stale.tmp").exists());
    }

    @Test
    public void keepAliveRepeatsWhileAskedAndNotifyRetriesOnError() {
        PackServiceClient client = new PackServiceClient(context, new ProgressTracker(), new PackResolver());
        List<String> calls = new ArrayList<>();
        client.connection.service = new PackService() {
            @Override
            public void keepAlive(String packageName, ServiceCallback<Void> callback) {
                calls.add("keepAlive");
                Bundle bundle = new Bundle();
                // calls.size() is 1, 2 and then 3, so the answer is true, true and then false, and
                // keepAlive runs exactly three times.
                bundle.putBoolean("keep_alive", calls.size() < 3);
                callback.onKeepAlive(bundle, new Bundle());
            }

            @Override
            public void notifyModuleCompleted(String packageName, int moduleId, String packName, ServiceCallback<Void> callback) {
                calls.add("notify " + packName);
                // Every notification fails; the expected list shows three attempts before the
                // client gives up.
                callback.onError(new Bundle());
            }
        };

        client.keepAlive();
        // Passes module id 1, pack name menu and 2; the fake service records only the pack name.
        client.notifyModuleCompleted(1, "menu", 2);

        assertEquals(List.of("keepAlive", "keepAlive", "keepAlive", "notify menu", "notify menu", "notify menu"), calls);
        assertFalse(client.keepingAlive.get());
        assertTrue(client.connection.pending.isEmpty());
    }

    @Test
    public void anExtractionErrorFailsItsSessionAndDropsIt() {
        // Runnable::run as the executor runs the store's work at once on the calling thread, so
        // the asserts see its effects.
        SessionStore store = new SessionStore(Runnable::run);
        ExtractionSession session = new ExtractionSession(3);
        store.sessions.put(3, session);
        ExtractorLooper looper = new ExtractorLooper(store, null, null, null, null, null, null, null, null);

        looper.handleError(3, new Exception("disk full"));
        // An id with no session must not throw, and must leave the store unchanged.
        looper.handleError(9, new Exception("no such session"));

        // The failed session's packState status must be 5, and the store must be empty afterwards.
        assertEquals(5, session.packState.status);
        assertTrue(store.sessions.isEmpty());
    }
}
