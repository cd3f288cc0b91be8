/*
 * Full-screen dialog that shows the order's store: its name, a map centred on its coordinates with
 * a marker, and a heading chosen by order type. onCreateView inflates and binds the layout, then
 * onViewCreated runs setupViews before setupTranslations; both read the store and order type from
 * SessionCache. Change dismisses and asks MainActivity to reopen the order-type dialog, Confirm
 * reports the store as confirmed to MainActivity, and close only dismisses. onStart sizes the
 * window to match its parent, with a transparent background and pan soft-input mode.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e;
import ui.ButtonStyler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import ui.WindowUtils;
import app.prefs.DimenUtils;
import app.prefs.SessionCache;

import java.util.Objects;

import ui.BaseDialogFragment;
import mvp.MvpPresenter;

public class DynamicPickUpDialogFragment extends BaseDialogFragment implements MvpPresenter {

    @BindView(R.id.tvPickUpLabel)
    public TextView tvPickUpLabel;
    @BindView(R.id.tvPickUpValue)
    public TextView tvPickUpValue;
    @BindView(R.id.btnChange)
    public MaterialButton btnChange;
    @BindView(R.id.btnConfirm)
    public MaterialButton btnConfirm;
    @BindView(R.id.close)
    public ImageButton close;
    /**
     * Set once getMapAsync delivers the map, and read by the load callback that adds the camera,
     * style and marker, so it is null before then.
     */
    public GoogleMap map;
    public static final int REQUEST_CODE = 0;

    @Override
    public void onStart() {
        super.onStart();

        // Null when the fragment has no dialog, and in that case no window changes are made.
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            e.b(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Adjust-pan shifts the window so a focused field stays visible instead of the
            // full-screen layout being resized.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // The value is never filled from a theme, so value.data stays 0 and the status bar
            // colour becomes 0x00000000, fully transparent.
            final TypedValue value = new TypedValue();

            WindowUtils.addFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(value.data);

        }
    }

    @Override
    public void setupViews() {
        // Requires SessionCache to already hold an order store with attributes. Latitude and
        // longitude are read once here and captured by the map callbacks below.
        double latitude =  SessionCache.getInstance().getOrderStore().getAttributes().getLat();
        double longitude = SessionCache.getInstance().getOrderStore().getAttributes().getLng();

        tvPickUpValue.setText(SessionCache.getInstance().getOrderStore().getAttributes().getName());

        // The map is a child fragment declared in this dialog's layout, so it is found through the
        // child fragment manager, not the activity's manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragmentMap);

        // Map setup is asynchronous: onMapReady stores the map and turns off the compass, toolbar
        // and zoom controls, while camera, style and marker wait until onMapLoaded.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                googleMap.getUiSettings().setCompassEnabled(false);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);

                map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        // The camera jumps to the store at zoom 15 with no animation.
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0F));

                        try {
                            // The style is applied only when the host is a MainActivity that is
                            // still attached. A ClassCastException from any other host is caught
                            // and printed, and the default style stays.
                            MainActivity act = (MainActivity) getActivity();
                            if(act != null){
                                map.setMapStyle(DimenUtils.loadMapStyle(act, 255));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The marker sits on the same point the camera centres on and uses default
                        // marker options.
                        LatLng latlng = new LatLng(latitude, longitude);

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latlng);
                        map.addMarker(markerOptions);

                    }
                });

                map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                    }
                });

            }
        });

        // Order of steps: hide the keyboard, dismiss this dialog, then ask MainActivity to show
        // the order-type dialog with an empty Bundle.
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).closeKeypad();

                dismiss();

                DynamicPickUpDialogFragment fragment = DynamicPickUpDialogFragment.this;
                int requestCode = REQUEST_CODE;
                Objects.requireNonNull(fragment);
                ((MainActivity) getActivity()).showOrderTypeDialog(new Bundle());
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // onStoreConfirmed runs before backPressedFlag is cleared. Failures, including a
                // host that is not a MainActivity, are caught and printed, and dismiss runs after
                // the try block, so Confirm closes the dialog in every case.
                try{
                    MainActivity act = (MainActivity) getActivity();
                    if(act != null){
                        act.onStoreConfirmed();
                        act.backPressedFlag = false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                DynamicPickUpDialogFragment fragment = DynamicPickUpDialogFragment.this;
                int requestCode = REQUEST_CODE;
                Objects.requireNonNull(fragment);
                Objects.requireNonNull(DynamicPickUpDialogFragment.this);
                dismiss();
            }
        });

        // Close only dismisses and, unlike Confirm, does not notify MainActivity.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                DynamicPickUpDialogFragment fragment = DynamicPickUpDialogFragment.this;
                int requestCode = REQUEST_CODE;
                Objects.requireNonNull(fragment);
            }
        });
    }

    @Override
    public void setupTranslations() {
        // Dine-in and curbside each get their own translation key, and any other order type uses
        // pick_up_from. Only the curbside lookup passes a default text.
        if(SessionCache.getInstance().getOrderType().equals(OrderType.DINE_IN)){
            tvPickUpLabel.setText(SessionCache.getInstance().translate("dine_in_at_caps"));
        }else if(SessionCache.getInstance().getOrderType().equals(OrderType.CURBSIDE)){
            tvPickUpLabel.setText(SessionCache.getInstance().translateOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM"));
        }else {
            tvPickUpLabel.setText(SessionCache.getInstance().translate("pick_up_from"));
        }

        // Button captions come from the translation keys change and confirm_caps through
        // ButtonStyler.
        ButtonStyler.setTranslatedText("change", btnChange);
        ButtonStyler.setTranslatedText("confirm_caps", btnConfirm);
    }

    @Override
    public void updateViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself. Binding
        // here sets the fields before onViewCreated uses them.
        View view = inflater.inflate(R.layout.dialog_fragment_dynamic_pick_up, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews wires the map and buttons first, then setupTranslations sets the heading and
        // button texts; both need the fields bound in onCreateView.
        setupViews();
        setupTranslations();
    }


}
