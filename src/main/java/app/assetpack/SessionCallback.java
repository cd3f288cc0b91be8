/*
 * Service callback that adds nothing to the ServiceCallback base behaviour.
 */
package app.assetpack;

public final class SessionCallback extends ServiceCallback<Void> {

    public SessionCallback(PackServiceClient manager, tasks.CompletionSource taskCompletionSource) {
        super(manager, taskCompletionSource);
    }
}
