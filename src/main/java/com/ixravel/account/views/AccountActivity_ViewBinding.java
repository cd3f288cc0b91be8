/*
 * Assigns every @BindView field of AccountActivity by looking each id up in the given view and
 * casting it to the field's type, so all widgets are set right after binding. Each lookup throws
 * if its id is missing or the view has another class.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * All fifteen views must be present in the activity's content, because a single missing id
     * stops the whole binding with an exception.
     */
    public AccountActivity_ViewBinding(AccountActivity accountActivity, View view) {
        accountActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        accountActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        accountActivity.action = Utils.castView(Utils.findRequiredView(view, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
        // cart is cast to ConstraintLayout, not a button, and setupViews only toggles its
        // visibility.
        accountActivity.cart = Utils.castView(Utils.findRequiredView(view, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        // The field name details does not match its id your_details_label, so renaming either side
        // means changing this line.
        accountActivity.details = Utils.castView(Utils.findRequiredView(view, R.id.your_details_label, "field 'details'"), R.id.your_details_label, "field 'details'", TextView.class);
        accountActivity.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(view, R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
        accountActivity.fullName = Utils.castView(Utils.findRequiredView(view, R.id.full_name, "field 'fullName'"), R.id.full_name, "field 'fullName'", TextView.class);
        accountActivity.phoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
        accountActivity.email = Utils.castView(Utils.findRequiredView(view, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
        accountActivity.logOut = Utils.castView(Utils.findRequiredView(view, R.id.log_out, "field 'logOut'"), R.id.log_out, "field 'logOut'", MaterialButton.class);
        accountActivity.addAddress = Utils.castView(Utils.findRequiredView(view, R.id.add_address, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", MaterialButton.class);
        accountActivity.savedCardsLabel = Utils.castView(Utils.findRequiredView(view, R.id.saved_cards_label, "field 'savedCardsLabel'"), R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
        // rvAddresses binds to rv_bookmarked_addresses, which is the list that
        // showBookmarkedAddresses shows or removes.
        accountActivity.rvAddresses = Utils.castView(Utils.findRequiredView(view, R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
        accountActivity.rvSavedCards = Utils.castView(Utils.findRequiredView(view, R.id.rv_saved_cards, "field 'rvSavedCards'"), R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
        accountActivity.changePassword = Utils.castView(Utils.findRequiredView(view, R.id.change_password, "field 'changePassword'"), R.id.change_password, "field 'changePassword'", MaterialButton.class);
    }

    /**
     * Empty, so the activity's widget fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
