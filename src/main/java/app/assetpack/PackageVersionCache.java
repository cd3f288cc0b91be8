/*
 * Looks up the app's own version code once through the PackageManager and caches it.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionCache {
  public static final logging.TaggedLogger LOGGER = new logging.TaggedLogger("PackageStateCache");
  /**
   * -1 means not yet known; a failed lookup leaves it at -1, so the next call tries again.
   */
  public int cachedVersionCode = -1;
  public final Context context;

  public PackageVersionCache(Context context) {
    this.context = context;
  }

  /**
   * synchronized so concurrent first calls run one lookup at a time and see the cached value
   * afterwards.
   */
  public final synchronized int getVersionCode() {
    if (cachedVersionCode == -1) {
      try {
        cachedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        LOGGER.log("The current version of the app could not be retrieved", new Object[0]);
      }
    }
    return cachedVersionCode;
  }
}
