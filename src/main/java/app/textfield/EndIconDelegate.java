/*
 * Base for end icon behaviours that EndCompoundLayout.attach installs on a field. It caches the
 * layout, text input layout, icon button and context from its EndCompoundLayout. Every hook
 * defaults to no resource (0), no listener (null), false or nothing, so a subclass overrides only
 * what it uses and must implement initState.
 */
package app.textfield;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import accessibility.NodeInfo;
import accessibility.TouchExplorationCallback;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The behaviour of one kind of end icon of a text field; EndCompoundLayout attaches it to the field.
 */
public abstract class EndIconDelegate {
    public final EndCompoundLayout endLayout;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public final Context context;

    public EndIconDelegate(EndCompoundLayout endLayout) {
        this.endLayout = endLayout;
        this.textInputLayout = endLayout.textInputLayout;
        this.endIconView = endLayout.endIconView;
        this.context = endLayout.textInputLayout.getContext();
    }

    /**
     * Called by attach after the icon, description and click listener are set, and before the
     * EditText is handed over.
     */
    public abstract void initState();

    /**
     * Zero tells attach to leave the layout's current drawable unchanged.
     */
    public int getIconRes() {
        return 0;
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public View.OnClickListener getOnClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public View.OnFocusChangeListener getFocusChangeListenerAlt() {
        return null;
    }

    /**
     * When this returns a callback, attach registers it with the system AccessibilityManager.
     */
    public TouchExplorationCallback getAccessibilityDelegate() {
        return null;
    }

    public boolean isIconModeEnabled(int mode) {
        return false;
    }

    public boolean isFocusedState() {
        return false;
    }

    public boolean isDropdownShown() {
        return false;
    }

    /**
     * Receives the field's EditText at the end of attach, after the focus listeners are set.
     */
    public void setEditText(EditText editText) {
    }

    /**
     * Called after each text change, but only while this delegate is the one attached.
     */
    public void onEditingChanged() {
    }

    public void setFocused(boolean focused) {
    }

    /**
     * Called by attach when another delegate replaces this one.
     */
    public void onDetach() {
    }

    public void onInitializeAccessibilityNodeInfo(NodeInfo info) {
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    /**
     * Shows the delegate's state on the icon: checked while its list is shown, activated while
     * focused.
     */
    public final void updateIconVisibility() {
        // With the defaults both values are false, so the icon stays unchecked and not activated
        // unless a subclass overrides the two state methods.
        endIconView.setChecked(isDropdownShown());
        endIconView.setActivated(isFocusedState());
    }
}
