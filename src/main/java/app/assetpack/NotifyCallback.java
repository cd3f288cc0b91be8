/*
 * Service callback for a module-completed notification that, on error, finishes the pending task
 * and resends the notification with one retry fewer.
 */
package app.assetpack;

import android.os.Bundle;

public final class NotifyCallback extends ServiceCallback<Void> {

  public final int moduleId;
  public final String packName;
  public final PackServiceClient manager;
  /**
   * Counts the retries still allowed; for example, 2 permits resends at 2 and 1, and the one at 0
   * stops.
   */
  public final int retriesLeft;

  public NotifyCallback(PackServiceClient manager, tasks.CompletionSource taskCompletionSource, int moduleId, String packName, int retriesLeft) {
    super(manager, taskCompletionSource);
    this.manager = manager;
    this.moduleId = moduleId;
    this.packName = packName;
    this.retriesLeft = retriesLeft;
  }

  @Override
  public final void onError(Bundle extras) {
    // The current task source is finished before a retry, and each retry builds its own callback.
    manager.connection.finish(taskSource);
    int errorCode = extras.getInt("error_code");
    PackServiceClient.logger.log("onError(%d), retrying notifyModuleCompleted...", errorCode);
    if (retriesLeft > 0) {
      manager.notifyModuleCompleted(moduleId, packName, retriesLeft - 1);
    }
  }
}
