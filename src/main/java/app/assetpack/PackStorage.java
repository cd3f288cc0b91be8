/*
 * Finds, measures and deletes installed packs under the app's files directory, in assetpacks. Each
 * pack directory holds numbered version folders. latestVersion picks the highest of them,
 * findPackPath turns that version into a path, and getPackSize and removePack walk the folder tree
 * recursively.
 */
package app.assetpack;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Installed packs on disk: assetpacks/<pack>/<version>/..., a version folder holding stale.tmp is
 * outdated.
 */
public final class PackStorage {
    public static final logging.TaggedLogger logger = new logging.TaggedLogger("AssetPackStorage");
    public final File root;
    public final PackageVersionCache versionCache;

    public PackStorage(Context context, PackageVersionCache versionCache) {
        this.root = new File(context.getFilesDir(), "assetpacks");
        this.versionCache = versionCache;
    }

    public ArrayList<File> listPackDirectories() {
        ArrayList<File> directories = new ArrayList<>();
        File[] files = root.listFiles();
        // listFiles returns null when root is missing or is not a directory, and the result is
        // then an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    /**
     * Removes the empty folders directly inside the directory.
     */
    public static void cleanDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // list() is null for a plain file, so only directories with no entries are
                // deleted, and only those one level down.
                String[] children = file.list();
                if (children != null && children.length == 0) {
                    file.delete();
                }
            }
        }
    }

    /**
     * The highest numbered version folder of a pack, leaving out stale ones unless includeStale;
     * -1 when there is none.
     */
    public static long latestVersion(File packDirectory, boolean includeStale) {
        long latest = -1;
        File[] files = packDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only all-digit names count as versions. For example, folders 3, 12 and 7 with
                // stale.tmp inside 12 give 12 when includeStale is set, and 7 otherwise.
                if (file.getName().matches("\\d+") && (includeStale || !new File(file, "stale.tmp").exists())) {
                    latest = Math.max(latest, Long.parseLong(file.getName()));
                }
            }
        }
        return latest;
    }

    public String findPackPath(String packName) {
        // Stale versions count here, so the path may name an outdated folder; -1 means there is no
        // version, and the result is then null.
        long version = latestVersion(new File(root, packName), true);
        return version < 0 ? null : new File(new File(root, packName), String.valueOf(version)).getPath();
    }

    public long getPackSize(String packName) {
        String path = findPackPath(packName);
        // A pack with no version folder sizes as 0.
        return path == null ? 0 : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles is null for a plain file, which makes its length the base case; a directory
        // sums the sizes of its children.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    public void removePack(String packName) {
        delete(new File(root, packName));
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are deleted first because File.delete removes a directory only when it
                // is empty; any failure is ignored.
                delete(child);
            }
        }
        file.delete();
    }
}
