/*
 * Sends requests to the pack service through one shared PackConnection and turns each answer into
 * a task completion. keepAlive lets only one request out at a time, using the keepingAlive flag.
 * notifyModuleCompleted returns a pending result that its NotifyCallback completes.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Talks to the pack service for this app: keep-alive requests and completion notices.
 */
public final class PackServiceClient {
    public static final logging.TaggedLogger logger = new logging.TaggedLogger("AssetPackServiceImpl");
    public final Context context;
    public final ProgressTracker progressTracker;
    public final PackResolver resolver;
    public final AtomicBoolean keepingAlive = new AtomicBoolean(false);
    public final PackConnection connection = new PackConnection();

    public PackServiceClient(Context context, ProgressTracker progressTracker, PackResolver resolver) {
        this.context = context;
        this.progressTracker = progressTracker;
        this.resolver = resolver;
    }

    /**
     * Asks the service to keep the session alive, unless a request is already in flight.
     */
    public void keepAlive() {
        // compareAndSet checks and claims the flag in one atomic step, so two concurrent callers
        // cannot both send; a caller that loses simply returns.
        if (keepingAlive.compareAndSet(false, true)) {
            tasks.CompletionSource<Void> source = new tasks.CompletionSource<>();
            PackService service = connection.start(source);
            // Without a service no request goes out, so the flag is cleared here; if it stayed
            // true, every later keepAlive call would be skipped.
            if (service == null) {
                keepingAlive.set(false);
                return;
            }
            service.keepAlive(context.getPackageName(), new KeepAliveCallback(this, source));
        }
    }

    public tasks.PendingResult<Void> notifyModuleCompleted(int moduleId, String packName, int retriesLeft) {
        tasks.CompletionSource<Void> source = new tasks.CompletionSource<>();
        PackService service = connection.start(source);
        // Without a service nothing is sent and source.task is returned as it is; otherwise
        // retriesLeft travels with the module id and pack name to NotifyCallback.
        if (service != null) {
            service.notifyModuleCompleted(context.getPackageName(), moduleId, packName,
                    new NotifyCallback(this, source, moduleId, packName, retriesLeft));
        }
        return source.task;
    }
}
