/*
 * Holds one RecyclerView row that shows a place's name and address and keeps an AddressPresenter
 * for the row. The constructor binds the card, container and two TextViews with ButterKnife,
 * stores the context and presenter, and sets the fonts. It defines no bind method, and apart from
 * setupTypefaces and setListener its AddressView callbacks have empty bodies.
 */
package com.ixravel.addresses.viewholders;

import android.content.Context;
import android.view.View;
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

import java.util.ArrayList;

import fonts.AppFonts;

import addresscontract.AddressPresenter;
import addresscontract.AddressView;

public class PlaceViewHolder extends RecyclerView.ViewHolder implements AddressView {

    public Context context;

    public AddressPresenter listener;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.name)
    public TextView name;

    /**
     * In callbacks whose Address parameter is also named address, that parameter hides this field,
     * so this.address is needed there to reach the TextView.
     */
    @BindView(R.id.address)
    public TextView address;


    public PlaceViewHolder(Context context, AddressPresenter listener, View view) {
        super(view);
        // Must run before setupTypefaces, which reads name and address; before binding those
        // fields are null.
        ButterKnife.bind(this, view);

        this.context = context;
        this.listener = listener;

        setupTypefaces();
    }

    @Override
    public void setupTypefaces() {
        name.setTypeface(AppFonts.instance.titleFont);
        address.setTypeface(AppFonts.instance.boldFont);
    }

    @Override
    public void setupViews() {

    }

    /**
     * Replaces the presenter given to the constructor; an argument that is not an AddressPresenter
     * throws ClassCastException and leaves the old presenter in place.
     */
    @Override
    public void setListener(Object listener) {
        this.listener = (AddressPresenter) listener;
    }

    @Override
    public void onPlaceSelected(Place selectedPlace) {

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
    public void onItemChanged(int pos) {

    }

    @Override
    public void onItemRemoved(int pos) {

    }

    @Override
    public void onItemMoved(int pos) {

    }

    @Override
    public void onIndexSelected(int index) {

    }

}
