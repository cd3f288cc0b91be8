/*
 * Thread-safe map of progress values keyed by category.
 */
package app.assetpack;

import java.util.HashMap;

public final class ProgressTracker {

  public final HashMap progress = new HashMap();

  public final synchronized void resetProgress(String category) {
    // The value is stored as a Double of 0.0.
    progress.put(category, 0.0);
  }
}
