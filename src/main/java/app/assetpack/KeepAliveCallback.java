/*
 * Service callback that, after the base keep-alive handling, clears the client's keepingAlive flag
 * and asks the client to keep alive again when the reply's keep_alive flag is true.
 */
package app.assetpack;

import android.os.Bundle;

public final class KeepAliveCallback extends ServiceCallback<Void> {

    public final PackServiceClient manager;

    public KeepAliveCallback(PackServiceClient manager, tasks.CompletionSource taskCompletionSource) {
        super(manager, taskCompletionSource);
        this.manager = manager;
    }

    @Override
    public final void onKeepAlive(Bundle bundle, Bundle bundle2) {
        super.onKeepAlive(bundle, bundle2);

        // compareAndSet switches the flag from true to false in one step; if it was already false,
        // only an error is logged.
        if (!manager.keepingAlive.compareAndSet(true, false)) {
            PackServiceClient.logger.error("Expected keepingAlive to be true, but was false.");
        }

        boolean isKeptAlive = bundle.getBoolean("keep_alive");
        if (isKeptAlive) {
            manager.keepAlive();
        }
    }
}
