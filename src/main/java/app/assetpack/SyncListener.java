/*
 * A single shared, stateless failure listener that only logs, through the storage logger, why
 * syncing the active asset packs failed.
 */
package app.assetpack;

public final class SyncListener implements tasks.OnFailureListener {
    public static final SyncListener INSTANCE = new SyncListener();

    @Override
    public void onFailure(Exception exception) {
        PackStorage.logger.error("Could not sync active asset packs. %s", exception);
    }
}
