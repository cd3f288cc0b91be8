/*
 * Holds one address row for a RecyclerView. ButterKnife fills the type, address, zip and delete
 * views from the row layout. The constructor then shows or removes the delete icon and stores the
 * presenter. It also implements AccountView, but every view callback except setPresenter has an
 * empty body, so presenter calls made on this holder change nothing on screen.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.exit.android.R;
import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.HashMap;

import account.AccountPresenter;
import le.AccountView;

public class LocationViewHolder extends RecyclerView.ViewHolder implements AccountView {
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.delete)
    public ImageView delete;
    public AccountPresenter presenter;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.zip)
    public TextView zip;

    /**
     * Each AccountView callback from here to showErrorMessage has an empty body, so a row ignores
     * screen-level messages, loading states and user data.
     */
    @Override
    public final void logEvent(String eventName, HashMap<String, String> params, String label, double value) {
    }

    @Override
    public final void onDataLoaded() {
    }

    @Override
    public final void onNavigate() {
    }

    @Override
    public final void onNothingToShow() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onSessionExpired() {
    }

    @Override
    public final void refreshSavedCards() {
    }

    @Override
    public final void setChangePasswordVisible(boolean visible) {
    }

    @Override
    public final void setEmailVisible(boolean visible) {
    }

    @Override
    public final void setupTranslations() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void showBookmarkedAddresses(ArrayList<Address> addresses) {
    }

    @Override
    public final void showHint(String message) {
    }

    @Override
    public final void showInfoMessage(String message) {
    }

    @Override
    public final void showNotice(String message) {
    }

    @Override
    public final void showPlaceholder(String message) {
    }

    @Override
    public final void showSubtitle(String message) {
    }

    @Override
    public final void showSuccess(String message) {
    }

    @Override
    public final void showTitle(String message) {
    }

    @Override
    public final void showUserDetails(String firstName, String lastName, String phone, String emailAddress) {
    }

    @Override
    public final void showWarningMessage(String message) {
    }

    public LocationViewHolder(AccountPresenter accountPresenter, boolean showDelete, View view) {
        super(view);
        // Binding must come first, because until it runs delete is null and the setVisibility
        // calls below would throw a NullPointerException.
        ButterKnife.bind(this, view);
        // GONE rather than INVISIBLE also frees the icon's space, so rows without delete lay out
        // as if the icon were absent.
        if (showDelete) {
            this.delete.setVisibility(View.VISIBLE);
        } else {
            this.delete.setVisibility(View.GONE);
        }
        this.presenter = accountPresenter;
    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not an AccountPresenter, while
        // null passes and clears the field.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public final void showErrorMessage(String message) {
    }
}
