/*
 * Dependency-injection provider that builds a new ExtractorLooper on each get call. Each of the
 * nine providers is resolved at that moment, except the download service provider, which is passed
 * through inject.LazyValues.wrap and stored as an inject.LazyValue. Two get calls therefore give
 * two separate loopers, though they may share whatever instances the underlying providers return.
 */
package app.assetpack;

public final class ExtractorLooperFactory implements inject.ValueProvider {
  public final inject.ValueProvider<SessionStore> storeProvider;
  public final inject.ValueProvider<DownloadService> packProvider;
  public final inject.ValueProvider<FileHandler> fileHandlerProvider;
  public final inject.ValueProvider<CleanupHandler> cleanupProvider;
  public final inject.ValueProvider<ExtractionListener> listenerProvider;
  public final inject.ValueProvider<PackLoader> notifierProvider;
  public final inject.ValueProvider<DirectoryCleaner> directoryCleanerProvider;
  public final inject.ValueProvider<ChunkReader> chunkReaderProvider;
  public final inject.ValueProvider<PackExtractor> extractorProvider;

  public ExtractorLooperFactory(inject.ValueProvider<SessionStore> storeProvider, inject.ValueProvider<DownloadService> packProvider,
      inject.ValueProvider<FileHandler> fileHandlerProvider, inject.ValueProvider<CleanupHandler> cleanupProvider,
      inject.ValueProvider<ExtractionListener> listenerProvider, inject.ValueProvider<PackLoader> notifierProvider,
      inject.ValueProvider<DirectoryCleaner> directoryCleanerProvider, inject.ValueProvider<ChunkReader> chunkReaderProvider,
      inject.ValueProvider<PackExtractor> extractorProvider) {
    this.storeProvider = storeProvider;
    this.packProvider = packProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.cleanupProvider = cleanupProvider;
    this.listenerProvider = listenerProvider;
    this.notifierProvider = notifierProvider;
    this.directoryCleanerProvider = directoryCleanerProvider;
    this.chunkReaderProvider = chunkReaderProvider;
    this.extractorProvider = extractorProvider;
  }

  @Override public final Object get() {
    // The arguments follow the ExtractorLooper constructor's order; swapping two providers of the
    // same type here would not be caught by the compiler.
    return new ExtractorLooper(storeProvider.get(), inject.LazyValues.wrap(packProvider),
        fileHandlerProvider.get(), cleanupProvider.get(), listenerProvider.get(),
        notifierProvider.get(), directoryCleanerProvider.get(), chunkReaderProvider.get(),
        extractorProvider.get());
  }
}
