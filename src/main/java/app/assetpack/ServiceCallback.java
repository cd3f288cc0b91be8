/*
 * Handles the pack service's answer to one call. Each handler first calls connection.finish with
 * its task source and then logs. onKeepAlive logs only the keep_alive flag of the first bundle,
 * while onError fails the task with a StatusEvent that carries the service's error code.
 */
package app.assetpack;

import android.os.Bundle;

/**
 * Receives the pack service's answer to one call and completes its task.
 */
public class ServiceCallback<T> {
    public final PackServiceClient manager;
    public final tasks.CompletionSource<T> taskSource;

    public ServiceCallback(PackServiceClient manager, tasks.CompletionSource<T> taskSource) {
        this.manager = manager;
        this.taskSource = taskSource;
    }

    public void onKeepAlive(Bundle bundle, Bundle bundle2) {
        manager.connection.finish(taskSource);
        PackServiceClient.logger.log("onKeepAlive(%b)", bundle.getBoolean("keep_alive"));
    }

    public void onError(Bundle extras) {
        manager.connection.finish(taskSource);
        // Bundle.getInt returns 0 when error_code is absent.
        int errorCode = extras.getInt("error_code");
        PackServiceClient.logger.error("onError(%d)", errorCode);
        taskSource.setException(new status.StatusEvent(errorCode, "Pack service error " + errorCode));
    }
}
