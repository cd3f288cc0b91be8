package app.assetpack;

/**
 * Where an installed pack lives: its version folder and the canonical path of its assets.
 */
public final class PackLocation {
    public final String path;
    public final String assetsPath;

    public PackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
