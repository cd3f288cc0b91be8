package com.google.android.material.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import app.textfield.EndIconDelegate;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end part of a TextInputLayout that runs an app.textfield end icon: w is the end icon view,
 * C its long-click listener, D the suffix text, f() whether the icon shows.
 */
public final class a_2 {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton w;
    public View.OnLongClickListener C;
    public CharSequence D;
    public EndIconDelegate delegate;

    public a_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        this.w = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        this.D = textInputLayout.getSuffixText();
    }

    public boolean f() {
        return textInputLayout.isEndIconVisible();
    }

    /**
     * Puts the delegate's icon, listeners and state on the field, as the field's end icon.
     */
    public void attach(EndIconDelegate delegate) {
        if (this.delegate != null) {
            this.delegate.onDetach();
        }
        this.delegate = delegate;
        if (delegate.getIconRes() != 0) {
            textInputLayout.setEndIconDrawable(delegate.getIconRes());
        }
        if (delegate.getContentDescriptionRes() != 0) {
            textInputLayout.setEndIconContentDescription(delegate.getContentDescriptionRes());
        }
        textInputLayout.setEndIconOnClickListener(delegate.getOnClickListener());
        // The icon shows the delegate's checked state (EndIconDelegate.updateIconVisibility).
        w.setCheckable(true);
        delegate.initState();
        EditText editText = textInputLayout.getEditText();
        editText.setOnFocusChangeListener(delegate.getFocusChangeListener());
        w.setOnFocusChangeListener(delegate.getFocusChangeListenerAlt());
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
                if (a_2.this.delegate == delegate) {
                    delegate.onEditingChanged();
                }
            }
        });
    }
}
