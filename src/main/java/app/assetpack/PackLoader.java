/*
 * Holds the collaborators that loading pack state draws on: on-disk pack storage, the session
 * store, progress tracking, a task runner and the resolver, plus the download service and I/O
 * executor, which come wrapped in inject.LazyValue. The constructor only stores them in final
 * fields, and no method here reads them.
 */
package app.assetpack;

import java.util.concurrent.Executor;

/**
 * Loads pack state from storage and the download service.
 */
public final class PackLoader {
    public final PackStorage storage;
    public final inject.LazyValue<DownloadService> downloadService;
    public final SessionStore store;
    public final inject.LazyValue<Executor> ioExecutor;
    public final ProgressTracker progressTracker;
    public final work.TaskRunner taskRunner;
    public final PackResolver resolver;

    public PackLoader(PackStorage storage, inject.LazyValue<DownloadService> downloadService, SessionStore store,
            inject.LazyValue<Executor> ioExecutor, ProgressTracker progressTracker, work.TaskRunner taskRunner,
            PackResolver resolver) {
        this.storage = storage;
        this.downloadService = downloadService;
        this.store = store;
        this.ioExecutor = ioExecutor;
        this.progressTracker = progressTracker;
        this.taskRunner = taskRunner;
        this.resolver = resolver;
    }
}
