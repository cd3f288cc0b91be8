/*
 * Lets an EndIconDelegate drive the end icon of a TextInputLayout. The constructor switches the
 * layout to a custom end icon and keeps its icon button. attach then gives one delegate at a time
 * the layout's icon, click, focus, accessibility and text-change hooks, detaching the previous
 * delegate first.
 */
package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a TextInputLayout that runs an app.textfield end icon.
 */
public final class EndCompoundLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public View.OnLongClickListener endIconOnLongClickListener;
    public CharSequence suffixText;
    public EndIconDelegate delegate;

    public EndCompoundLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        // Custom mode lets the delegate supply its own drawable and click listener instead of one
        // of the built-in end icon modes.
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        this.endIconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        this.suffixText = textInputLayout.getSuffixText();
    }

    public boolean isEndIconVisible() {
        return textInputLayout.isEndIconVisible();
    }

    /**
     * Puts the delegate's icon, listeners and state on the field, as the field's end icon.
     */
    public void attach(EndIconDelegate delegate) {
        // Only one delegate is active at a time; the old one gets onDetach before it is replaced.
        if (this.delegate != null) {
            this.delegate.onDetach();
        }
        this.delegate = delegate;
        // A zero from the delegate means no resource, so the layout keeps its current drawable;
        // the content description below follows the same rule.
        if (delegate.getIconRes() != 0) {
            textInputLayout.setEndIconDrawable(delegate.getIconRes());
        }
        if (delegate.getContentDescriptionRes() != 0) {
            textInputLayout.setEndIconContentDescription(delegate.getContentDescriptionRes());
        }
        textInputLayout.setEndIconOnClickListener(delegate.getOnClickListener());
        // The icon shows the delegate's checked state (EndIconDelegate.updateIconVisibility).
        endIconView.setCheckable(true);
        // initState runs once the icon, description and click listener are on the field, and
        // before the EditText is handed to the delegate.
        delegate.initState();
        EditText editText = textInputLayout.getEditText();
        // These replace any focus listener already on the EditText or the icon; a null from the
        // delegate removes it.
        editText.setOnFocusChangeListener(delegate.getFocusChangeListener());
        endIconView.setOnFocusChangeListener(delegate.getFocusChangeListenerAlt());
        // Only delegates that return a touch-exploration callback register it with the system
        // AccessibilityManager.
        if (delegate.getAccessibilityDelegate() != null) {
            ((AccessibilityManager) textInputLayout.getContext().getSystemService("accessibility"))
                    .addTouchExplorationStateChangeListener(delegate.getAccessibilityDelegate());
        }
        delegate.setEditText(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Each attach adds another watcher and none is removed, so this check makes the
                // watchers of earlier delegates do nothing once a different delegate is attached.
                if (EndCompoundLayout.this.delegate == delegate) {
                    delegate.onEditingChanged();
                }
            }
        });
    }
}
