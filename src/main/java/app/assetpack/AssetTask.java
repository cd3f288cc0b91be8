/*
 * Runs one of two background jobs on pack storage, chosen by kind. With kind 0 the payload is a
 * PackStorage: each pack directory is cleaned, its newest version gets a stale.tmp marker when
 * that version differs from the app's version code, and each child is cleaned again. With any
 * other kind the payload is a PackSyncer: installed packs that have an assets directory are
 * collected with their sizes and sent to the download service. Success and failure listeners are
 * then attached to the returned pending result.
 */
package app.assetpack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class AssetTask implements Runnable {

    public final int kind;
    /**
     * Cast in run to PackStorage when kind is 0 and to PackSyncer for any other kind, so the
     * payload type must match kind or run throws ClassCastException.
     */
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            // Marks pack versions that differ from the current app version as stale.
            case 0: {
                PackStorage ps = (PackStorage) payload;
                ArrayList<File> files = ps.listPackDirectories();
                for (File file : files) {
                    // listFiles returns null for a plain file or on an I/O error, so such entries
                    // are skipped.
                    if (file.listFiles() != null) {
                        PackStorage.cleanDirectory(file);
                        long version = PackStorage.latestVersion(file, false);
                        if (ps.versionCache.getVersionCode() != version) {
                            // The marker goes inside the newest version's subdirectory, for
                            // example pack/3/stale.tmp when latestVersion returns 3.
                            File stale = new File(new File(file, String.valueOf(version)), "stale.tmp");
                            try {
                                stale.createNewFile();
                            } catch (IOException e) {
                                PackStorage.logger.log("Could not write staleness marker.");
                            }
                        }
                        for (File f : file.listFiles()) {
                            PackStorage.cleanDirectory(f);
                        }
                    }
                }
                return;
            }
            // Collects the installed packs and passes them to the download service.
            default: {
                PackSyncer syncer = (PackSyncer) payload;
                DownloadService service = syncer.serviceProvider.get();
                Objects.requireNonNull(syncer.storage);
                HashMap<String, Long> sizes = new HashMap<>();
                HashMap<String, PackLocation> paths = new HashMap<>();
                // The try wraps the whole loop, so one IOException stops scanning the remaining
                // directories, but packs already collected are still synced.
                try {
                    for (File file : syncer.storage.listPackDirectories()) {
                        String path = syncer.storage.findPackPath(file.getName());
                        PackLocation asset = null;
                        if (path != null) {
                            File assetDir = new File(path, "assets");
                            if (!assetDir.isDirectory()) {
                                PackStorage.logger.log("Failed to find assets directory: %s", assetDir);
                            } else {
                                String canonicalPath = assetDir.getCanonicalPath();
                                asset = new PackLocation(path, canonicalPath);
                            }
                        }
                        // Packs without a resolved path or without an assets directory are left
                        // out of both maps.
                        if (asset != null) {
                            paths.put(file.getName(), asset);
                        }
                    }
                } catch (IOException e) {
                    PackStorage.logger.log("Could not process directory while scanning installed packs: %s", e);
                }
                // Sizes are looked up only after the scan, and only for packs that made it into
                // paths.
                Set<String> nameSet = paths.keySet();
                for (String name : nameSet) {
                    sizes.put(name, syncer.storage.getPackSize(name));
                }
                tasks.PendingResult task = service.syncPacks(sizes);
                task.listeners.add(new tasks.SuccessListenerEntry<>(syncer.executorProvider.get(), new callbacks.DispatchCallback(syncer.storage, 4)));
                // flushListeners is called after each add, so each listener is flushed as soon as
                // it is registered.
                task.flushListeners();
                task.listeners.add(new tasks.FailureListenerEntry<>(syncer.executorProvider.get(), SyncListener.INSTANCE));
                task.flushListeners();
                return;
            }
        }
    }

    public AssetTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
