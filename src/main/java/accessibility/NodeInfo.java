package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility description of a view that is being filled in.
 */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public boolean isShowingHintText() {
        return info.isShowingHintText();
    }

    public void setHintText(CharSequence hintText) {
        info.setHintText(hintText);
    }
}
