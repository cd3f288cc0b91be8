package com.ixravel.order.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.Address;

import app.order.OrderAddressView;
import app.order.OrderPresenterImpl;
import app.prefs.SessionCache;

import ui.BaseDialogFragment;

/**
 * The address picked on the map, to complete before it is saved: its line (the geocoded name, or
 * what the search gives) and delivery instructions. Save hands it to the presenter; "name it" opens
 * the bookmark dialog, which saves it with a label.
 */
public class UpdateAddAddressDialogFragment extends BaseDialogFragment {
    public OrderAddressView presenter;
    public Address address;
    /** An AddressSaveTarget: the screen that shows progress while the address is saved. */
    public BookmarkAddressDialogFragment.SaveTarget target;
    public EditText line;
    public EditText instructions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_update_add_address, container, false);
        line = view.findViewById(R.id.line);
        instructions = view.findViewById(R.id.instructions);
        Button bookmark = view.findViewById(R.id.bookmark);
        Button save = view.findViewById(R.id.save);
        ((TextView) view.findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("address_details_caps", "ADDRESS DETAILS"));
        line.setHint(SessionCache.getInstance().translateOrDefault("address", "Address"));
        instructions.setHint(SessionCache.getInstance().translateOrDefault("delivery_instructions", "Delivery instructions"));
        bookmark.setText(SessionCache.getInstance().translateOrDefault("bookmark_this_address", "Bookmark this address"));
        save.setText(SessionCache.getInstance().translateOrDefault("save_address_caps", "SAVE ADDRESS"));

        line.setText(address.getAttributes().getLine1());
        instructions.setText(address.getAttributes().getInstructions());
        save.setOnClickListener(v -> {
            AddressSaveTarget saveTarget = (AddressSaveTarget) target;
            saveTarget.activity.showLoadingDialog();
            presenter.saveAddress(completed());
        });
        bookmark.setOnClickListener(v -> {
            BookmarkAddressDialogFragment dialog = new BookmarkAddressDialogFragment();
            dialog.address = completed();
            dialog.target = new BookmarkSaveTarget(((AddressSaveTarget) target).activity, dialog.address, this);
            dialog.show(getParentFragmentManager(), "BookmarkAddressDialogFragment");
        });
        return view;
    }

    /** The address with the line and instructions as typed. */
    public Address completed() {
        Address.Attributes attributes = address.getAttributes();
        return OrderPresenterImpl.address(attributes.getLabel(), line.getText().toString(), instructions.getText().toString(),
                Double.parseDouble(attributes.getLat()), Double.parseDouble(attributes.getLongt()));
    }

    public void showSearchQuery(String query) {
        if (line != null)
            line.setText(query);
    }
}
