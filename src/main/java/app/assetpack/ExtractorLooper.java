/*
 * Holds the collaborators used for pack extraction and handles a failed session. handleError
 * changes the session state while holding the store's lock, then queues a SessionUpdateTask
 * through the store's executor.
 */
package app.assetpack;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
  public static final logging.TaggedLogger LOGGER = new logging.TaggedLogger("ExtractorLooper");

  public final SessionStore store;
  public final inject.LazyValue<DownloadService> packProvider;
  public final FileHandler fileHandler;
  public final CleanupHandler cleanup;
  public final ExtractionListener listener;
  public final PackLoader notifier;
  public final DirectoryCleaner directoryCleaner;
  public final ChunkReader chunkReader;
  public final PackExtractor extractor;
  /**
   * Starts false.
   */
  public final AtomicBoolean running = new AtomicBoolean(false);

  public ExtractorLooper(
      SessionStore store,
      inject.LazyValue<DownloadService> packProvider,
      FileHandler fileHandler,
      CleanupHandler cleanup,
      ExtractionListener listener,
      PackLoader notifier,
      DirectoryCleaner directoryCleaner,
      ChunkReader chunkReader,
      PackExtractor extractor) {
    this.store = store;
    this.packProvider = packProvider;
    this.fileHandler = fileHandler;
    this.cleanup = cleanup;
    this.listener = listener;
    this.notifier = notifier;
    this.directoryCleaner = directoryCleaner;
    this.chunkReader = chunkReader;
    this.extractor = extractor;
  }

  /** Sets the session's status to 5 and runs a follow-up task; failures while doing so are only logged. */
  public final void handleError(int sessionId, Exception exception) {
    // Only ExtractionException is caught here; any other runtime exception propagates to the
    // caller.
    try {
      SessionStore store = this.store;
      // The lock is released in finally, so it is freed even if getSession or the field write
      // throws.
      store.lock.lock();
      try {
        store.getSession(sessionId).packState.status = 5;
      } finally {
        store.lock.unlock();
      }
      SessionStore store2 = this.store;
      // The update task is queued after the lock is released, so the lock is not held while it is
      // being submitted.
      store2.execute(new SessionUpdateTask(store2, sessionId));
    } catch (ExtractionException e) {
      // The logged message comes from the exception that was passed in, not from the one caught
      // here.
      LOGGER.log("Error during error handling: %s", exception.getMessage());
    }
  }
}
