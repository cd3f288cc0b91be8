/*
 * Holds the download service and executor providers together with the pack storage that syncing
 * needs. The constructor stores them, and nothing else runs here.
 */
package app.assetpack;

import java.util.concurrent.Executor;

public final class PackSyncer {
    public final inject.ValueProvider<DownloadService> serviceProvider;
    public final PackStorage storage;
    public final inject.ValueProvider<Executor> executorProvider;

    public PackSyncer(inject.ValueProvider<DownloadService> serviceProvider, PackStorage storage,
            inject.ValueProvider<Executor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.storage = storage;
        this.executorProvider = executorProvider;
    }
}
