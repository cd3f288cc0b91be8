/*
 * Shows the subscription home's filter options as a dialog fragment. onCreateView inflates the
 * layout and gives its close view a click listener.
 */
package com.ixravel.subscription.subhome.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.exit.android.R;

import app.textfield.MultiActionClickListener;
import ui.BaseDialogFragment;

/**
 * The subscription home's filter options; its close button dismisses it.
 */
public class FilterOptionsDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment, not the inflater, adds the returned view to
        // the container.
        View view = inflater.inflate(R.layout.fragment_dialog_filter_options, container, false);
        // The listener is built with this fragment as its target and action number 12.
        view.findViewById(R.id.close).setOnClickListener(new MultiActionClickListener(this, 12));
        return view;
    }
}
