/*
 * Gives the platform's touch-exploration state listener a name in this package.
 */
package accessibility;

import android.view.accessibility.AccessibilityManager;

public interface TouchExplorationCallback extends AccessibilityManager.TouchExplorationStateChangeListener {
}
