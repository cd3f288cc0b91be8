/*
 * Puts each pair's value into a new Bundle under its key. A later pair with the same key replaces
 * an earlier one, and passing no pairs gives an empty Bundle.
 */
package bundles;

import android.os.Bundle;

import java.io.Serializable;

import pairs.KeyValuePair;

/**
 * Builds fragment arguments from key-value pairs.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    @SafeVarargs
    public static Bundle toBundle(KeyValuePair<String, ? extends Serializable>... pairs) {
        Bundle bundle = new Bundle();
        for (KeyValuePair<String, ? extends Serializable> pair : pairs) {
            bundle.putSerializable(pair.key, pair.value);
        }
        return bundle;
    }
}
