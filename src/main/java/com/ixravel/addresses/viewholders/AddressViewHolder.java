/*
 * Shows one saved Address as a card in a RecyclerView row and forwards taps on it to an
 * AddressPresenter. The constructor binds the row's views with ButterKnife, keeps the context and
 * presenter, and sets fonts. bind then fills the row for one address each time the row is shown or
 * reused. The class implements AddressView, but apart from setupTypefaces and setListener its
 * callbacks have empty bodies.
 */
package com.ixravel.addresses.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Address;

import app.prefs.DimenUtils;

import java.util.ArrayList;

import fonts.AppFonts;

import addresscontract.AddressPresenter;
import addresscontract.AddressView;

public class AddressViewHolder extends RecyclerView.ViewHolder implements AddressView {

    public Context context;

    public AddressPresenter listener;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.line)
    public TextView line;

    @BindView(R.id.instructions)
    public TextView instructions;

    public AddressViewHolder(Context context, AddressPresenter listener, View view) {
        super(view);
        // Must come before setupTypefaces, which reads line and instructions; before binding those
        // fields are null.
        ButterKnife.bind(this, view);

        this.context = context;
        this.listener = listener;

        setupTypefaces();
    }

    @Override
    public void setupTypefaces() {
        line.setTypeface(AppFonts.instance.boldFont);
        instructions.setTypeface(AppFonts.instance.baseFont);
    }

    @Override
    public void setupViews() {

    }

    /**
     * Passing anything other than an AddressPresenter throws ClassCastException.
     */
    @Override
    public void setListener(Object listener) {
        // Only checks the type; the stored listener is left unchanged.
        AddressPresenter presenter = (AddressPresenter) listener;
    }

    @Override
    public void onPlaceSelected(Place place) {

    }

    @Override
    public void onLocationChanged(LatLng location) {

    }

    @Override
    public void onAddressSelected(Address address) {

    }

    @Override
    public void showPredictions(ArrayList<AutocompletePrediction> predictions) {

    }

    @Override
    public void showAddresses(ArrayList<Address> deliveryHome, ArrayList<Address> deliveryFav, ArrayList<Address> collectionFav) {

    }

    @Override
    public void onQueryChanged(String query) {

    }

    @Override
    public void onPlaceAddressSelected(Place place, Address address) {

    }

    @Override
    public void onGeocodedAddress(Place place, android.location.Address geocodedLocation) {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onItemChanged(int pos) {

    }

    @Override
    public void onItemRemoved(int pos) {

    }

    @Override
    public void onItemMoved(int pos) {

    }

    /**
     * isSelected chooses between an accent stroke 2 dp wide with the selected icon, or a grey
     * stroke 1 dp wide with an icon picked from the label.
     */
    public void bind(Address address, boolean isSelected) {

        // label is only read in the unselected branch, where a null label throws
        // NullPointerException on equalsIgnoreCase.
        String label = address.getAttributes().getLabel();
        //select based on label
        if (isSelected) {
            card.setStrokeColor(DimenUtils.getAccentColor(context));
            card.setStrokeWidth(DimenUtils.dpToPx(context, 2));
            icon.setImageResource(R.drawable.address_selected);
            icon.setVisibility(View.VISIBLE);
        } else {
            card.setStrokeColor(Color.parseColor("#BEBEBE"));
            card.setStrokeWidth(DimenUtils.dpToPx(context, 1));
            // Each icon matches either of two label strings, ignoring case; for example a label of
            // HOME shows the home icon, while Gym falls through and hides the icon.
            if (label.equalsIgnoreCase("Home") || label.equalsIgnoreCase("الصفحة الرئيسية")) {
                icon.setImageResource(R.drawable.address_home);
                icon.setVisibility(View.VISIBLE);
            } else if (label.equalsIgnoreCase("Work") || label.equalsIgnoreCase("عمل")) {
                icon.setImageResource(R.drawable.address_work);
                icon.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the icon takes no space in the row.
                icon.setVisibility(View.GONE);
            }
        }

        // Set on every bind so a recycled row reports its current address; the position is read at
        // tap time, so it follows later moves and may be RecyclerView.NO_POSITION if the row was
        // removed.
        container.setOnClickListener(view -> listener.onAddressClicked(getAdapterPosition(), address));

        line.setText(address.getAttributes().getLine1());

        String addressInstructions = address.getAttributes().getInstructions();
        // Null and empty instructions both hide the view, so text left from an earlier address on
        // a reused row stays hidden.
        if (addressInstructions != null && !addressInstructions.isEmpty()) {
            instructions.setText(addressInstructions);
            instructions.setVisibility(View.VISIBLE);
        } else {
            instructions.setVisibility(View.GONE);
        }

    }


}
