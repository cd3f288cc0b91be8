package app.assetpack;

import java.util.concurrent.Executor;

/**
 * Each get() creates a new PackLoader.
 */
public final class LoaderFactory implements inject.ValueProvider {
  public final inject.ValueProvider<PackStorage> storageProvider;
  public final inject.ValueProvider<DownloadService> downloadServiceProvider;
  public final inject.ValueProvider<SessionStore> storeProvider;
  public final inject.ValueProvider<Executor> ioExecutorProvider;
  public final inject.ValueProvider<ProgressTracker> cacheProvider;
  public final inject.ValueProvider<work.TaskRunner> taskProvider;
  public final inject.ValueProvider<PackResolver> resolverProvider;

  public LoaderFactory(inject.ValueProvider<PackStorage> storageProvider,
      inject.ValueProvider<DownloadService> downloadServiceProvider, inject.ValueProvider<SessionStore> storeProvider,
      inject.ValueProvider<Executor> ioExecutorProvider,
      inject.ValueProvider<ProgressTracker> cacheProvider, inject.ValueProvider<work.TaskRunner> taskProvider,
      inject.ValueProvider<PackResolver> resolverProvider) {
    this.storageProvider = storageProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.storeProvider = storeProvider;
    this.ioExecutorProvider = ioExecutorProvider;
    this.cacheProvider = cacheProvider;
    this.taskProvider = taskProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public final Object get() {
    // The download service and the IO executor are passed wrapped in LazyValue, while the other
    // dependencies are resolved immediately.
    return new PackLoader(storageProvider.get(),
        inject.LazyValues.wrap(downloadServiceProvider),
        storeProvider.get(), inject.LazyValues.wrap(ioExecutorProvider), cacheProvider.get(),
        taskProvider.get(), resolverProvider.get());
  }
}
