/*
 * Lets the user pick a delivery point on a map and hands it to the order presenter, finishing with
 * RESULT_OK once the presenter reports the chosen address. onCreate builds the presenter and a
 * Geocoder for the app language, and onResume reads the launch flags and then starts the
 * presenter. setupViews wires the map: camera moves and taps ask the presenter to reverse-geocode,
 * and the presenter answers through showLocationName, showDeliveryAddress and showOrderId. The
 * map, marker and cameraPositioned fields are shared between the map listeners and those
 * callbacks. Location access runs requestLocationUpdates and then requestCurrentLocation, and both
 * the permission result and the settings result re-enter it under request code 1.
 */
package com.ixravel.order.views;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import com.google.android.gms.maps.CameraUpdateFactory;

import constants.AppConstants;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.order.OrderAddressView;
import app.order.OrderDetailsView;
import app.order.OrderPresenterImpl;

import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import app.prefs.TransitionAnimations;

import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import ui.ButtonStyler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AddressActivity extends BaseActivity implements OrderDetailsView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cartContainer;
    @BindView(R.id.location)
    public FloatingActionButton location;

    @BindView(R.id.use)
    public MaterialButton use;

    /**
     * Null until the map fragment reports ready. The first ready callback uses that null to decide
     * whether to start the location flow, and showLocationName expects the map to be set when it
     * runs.
     */
    public GoogleMap map;
    public OrderAddressView presenter;
    /**
     * Last address dialog opened by showDeliveryAddress, kept so that search text and the final
     * dismissal in showOrderId reach it. It stays null until that happens.
     */
    public UpdateAddAddressDialogFragment addressDialog;
    /**
     * The single pin on the map. showLocationName removes the previous pin before adding a new
     * one, so at most one exists at a time.
     */
    public Marker marker;
    /**
     * Launch flags read from intent extras in onResume. Each one changes only when its key is
     * present, so a value from an earlier intent survives a new intent that omits the key.
     * fromSubs and fromAccount choose the back-style exit in showOrderId, and fromCart requests a
     * cart refresh there.
     */
    public boolean fromCart = false;
    /**
     * Set by showLocationName just before it moves the camera. While it is true the idle listener
     * leaves the camera alone, and the next camera-move callback sets it back to false.
     */
    public boolean cameraPositioned = false;
    public boolean fromSubs = false;
    public boolean fromAccount = false;

    /**
     * Each call looks up a translation key and falls back to the English text given beside it.
     */
    @Override
    public void setupTranslations() {

        ButtonStyler.setTranslatedText("back", "Back", back);

        ButtonStyler.setTranslatedText("add_a_new_address_plus", "ADD A NEW ADDRESS", title);
        ButtonStyler.setTranslatedText("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map", subtitle);
        ButtonStyler.setTranslatedText("use_this_location_caps", "USE THIS LOCATION", use);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        ButterKnife.bind(this);

        presenter = new OrderPresenterImpl(this);

        // The Geocoder locale follows the app language: English uses en-US and any other language
        // uses ar-SA.
        Geocoder geocoder = null;
        if (ConfigProvider.getInstance().isEnglish()) {
            geocoder = new Geocoder(AddressActivity.this, new Locale("en", "us"));
        } else {
            geocoder = new Geocoder(AddressActivity.this, new Locale("ar", "sa"));

        }

        // Runs in onCreate, so the presenter has the geocoder before start() is called in
        // onResume.
        presenter.geocodeAddress(geocoder);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onResume reads the new extras, not the ones the
        // activity was first launched with.
        setIntent(intent);
    }


    @Override
    public void onResume() {
        super.onResume();

        // This loading dialog stays up until a later callback drops it, such as showLocationName,
        // showAddressLists or a location error path.
        showLoadingDialog();

        // Every visit to this screen records DELIVERY as the session's order type.
        SessionCache.getInstance().saveOrderType(OrderType.DELIVERY);

        //setup activity bundles
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("fromSubs")) {
                fromSubs = extras.getBoolean("fromSubs");
            }

            if (extras.containsKey("fromAccount")) {
                fromAccount = extras.getBoolean("fromAccount");
            }

            if (extras.containsKey("home")) {
                boolean fromAccount = extras.getBoolean("home");
            }
            if (extras.containsKey("menu")) {
                boolean fromAccount = extras.getBoolean("menu");
            }

            // "cart" and "fromCart" set the same flag, and the later "fromCart" check wins when
            // both are present; for example cart=true with fromCart=false leaves fromCart false.
            if (extras.containsKey("cart")) {
                this.fromCart = extras.getBoolean("cart");
            }
            if (extras.containsKey("fromCart")) {
                this.fromCart = extras.getBoolean("fromCart");
            }

            Log.e("==1ADADA3", "ADADDA:" + fromCart);
        }

        // start() comes after the flags are read, so anything it triggers sees the current values.
        presenter.start();
        presenter.setLoading(false);

    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });

        cartContainer.setVisibility(View.GONE);


        // Map listeners are attached only when the map fragment is found in the layout; otherwise
        // map stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.address_map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Only the first ready callback, while map is still null, shows loading and
                    // starts the location flow. A later callback only rebinds the settings and
                    // listeners.
                    if (map == null) {
                        showLoadingDialog();
                        requestLocationUpdates();
                    }
                    map = googleMap;
                    googleMap.getUiSettings().setCompassEnabled(true);
                    map.getUiSettings().setMapToolbarEnabled(true);
                    map.getUiSettings().setZoomControlsEnabled(true);

                    map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // Unless showLocationName has just placed the camera, an idle camera
                            // is moved to the fixed default point at zoom 15.
                            if (!cameraPositioned) {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(24.7193534, 46.4861749), 15));
                            }
                        }
                    });

                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            // A tap makes the current pin draggable, asks the presenter for the
                            // address at the tapped point, and recentres the camera there without
                            // changing the zoom.
                            if (marker != null)
                                marker.setDraggable(true);
                            presenter.getAddressFromLocation(latLng);

                            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    });


                    map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                        @Override
                        public void onCameraMove() {
                            // During a move with a pin present and no pending placement, the pin
                            // becomes draggable; otherwise the flag set by showLocationName is
                            // consumed here. In both cases the presenter reverse-geocodes the
                            // current camera centre on every move callback.
                            if (!cameraPositioned && marker != null)
                                marker.setDraggable(true);
                            else
                                cameraPositioned = false;

                            presenter.getAddressFromLocation(map.getCameraPosition().target);
                        }
                    });
                }
            });
        }

        // The locate button re-runs the settings check and the location fetch on demand.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationUpdates();
            }
        });

        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading before asking the presenter to clear the menu, and the dialog
                // stays up until a callback dismisses it.
                showLoadingDialog();


                presenter.clearMenu();
            }
        });
    }

    /**
     * Checks whether the device location settings satisfy a request for one update every 60000 ms
     * (60 s), with no minimum displacement and priority value 100, and asks for the settings
     * dialog to always be shown. A passing check goes straight to requestCurrentLocation. A
     * resolvable failure opens the system resolution with request code 1, which comes back through
     * onActivityResult.
     */
    public void requestLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        locationRequest.setSmallestDisplacement(0.0F);
        locationRequest.setPriority(100);
        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();
        locationRequestList.add(locationRequest);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).setAlwaysShow(true).build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failed check as ApiException, so reaching the next line
                    // means the settings are satisfied.
                    task.getResult(ApiException.class);
                    requestCurrentLocation();
                } catch (ApiException exception) {
                    exception.printStackTrace();
                    switch (exception.getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                resolvable.startResolutionForResult(AddressActivity.this, 1);
                            } catch (IntentSender.SendIntentException e) {
                                // If the resolution screen cannot be started, the loading dialog
                                // is dropped so the screen is not left blocked.
                                dismissDialogs();
                                e.printStackTrace();
                            }
                            break;
                        // Settings cannot be changed here, so only the loading dialog is dropped.
                        // Other status codes drop it too.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            dismissDialogs();
                            break;
                        default:
                            dismissDialogs();
                            break;
                    }
                }
            }
        });
    }

    /**
     * From API 23 (M) on, fine location must be granted at runtime. Without it, the fixed default
     * coordinates are saved to the session as strings and permission is requested with code 1, and
     * a grant re-enters this method. Below M, or once permission is held, the presenter fetches
     * the position through the fused location client.
     */
    public void requestCurrentLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            SessionCache.getInstance().saveOrderLatitude(String.valueOf(24.7193534));
            SessionCache.getInstance().saveOrderLongitude(String.valueOf(46.4861749));
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            presenter.fetchLocation(LocationServices.getFusedLocationProviderClient(this));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for anything other than an OrderAddressView.
        this.presenter = (OrderAddressView) presenter;
    }

    @Override
    public void showErrorMessage(String err) {
        // Shown with an empty title.
        showMessageDialog("", err);
    }

    @Override
    public void showInfoMessage(String message) {
        // Drops any loading dialog before showing the short toast.
        dismissDialogs();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchQuery(String query) {
        // Search text goes to the address dialog only after showDeliveryAddress has opened one;
        // before that it is ignored.
        if (addressDialog != null)
            addressDialog.showSearchQuery(query);
    }

    /**
     * This and the store, order and route callbacks below do nothing on this screen.
     */
    @Override
    public void showStoreLists(ArrayList<Store> stores, ArrayList<Store> storesAll) {

    }

    @Override
    public void showOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public void showStoreInfo(Store store, String type) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng from, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public void selectStore(int position, Store store, boolean selected) {

    }

    @Override
    public void showCart() {
        dismissDialogs();

        // The cart dialog shares this activity's presenter.
        CartDialogFragment.newInstance(presenter).show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void hideLoading() {
        // Shows the translated "item removed" toast, which also drops the loading dialog, and then
        // asks the presenter to show the menu.
        showInfoMessage(SessionCache.getInstance().translateOrDefault("removed_item_cart_successfully", "Item removed from cart"));

        presenter.showMenu();
    }

    /**
     * Closes the screen once an address is chosen: it closes any open dialogs and finishes with
     * RESULT_OK in both branches. Launches from subscriptions or account use the back transition
     * and log nothing. Other launches log an OrderTypeSelection event whose single entry maps
     * "Delivery" to the given id, and use the forward transition. showPhone and showDestination
     * also end here.
     */
    @Override
    public void showOrderId(String orderId) {
        if(addressDialog!=null)
            addressDialog.dismiss();

        dismissDialogs();

        int enterAnimation, exitAnimation;
        if (fromSubs || fromAccount) {
            setResult(RESULT_OK);

            enterAnimation = TransitionAnimations.getBackEnterAnimation();
            exitAnimation = TransitionAnimations.getBackExitAnimation();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("Delivery", orderId);
            trackEvent("OrderTypeSelection", map, null, 0);

            if (fromCart) {
                // The cart redraws its order summary when it resumes, and clears the flag.
                AppConstants.refreshCartOnResume = true;
            }

            setResult(RESULT_OK);

            enterAnimation = TransitionAnimations.getEnterAnimation();
            exitAnimation = TransitionAnimations.getExitAnimation();
        }

        // Called before finish() so the chosen animation pair applies to this closing.
        overridePendingTransition(enterAnimation, exitAnimation);

        finish();
    }

    @Override
    public void showDeliveryAddress(Address address) {
        dismissDialogs();

        try {
            // The save target carries this activity and the address into the new dialog, whose
            // fields are set directly, and the fragment is remembered in addressDialog. Any
            // exception while building or showing it is printed and swallowed, and no dialog
            // opens.
            AddressSaveTarget target = new AddressSaveTarget(this, address);

            UpdateAddAddressDialogFragment fragment = new UpdateAddAddressDialogFragment();
            fragment.presenter = presenter;
            fragment.address = address;
            fragment.target = target;
            addressDialog = fragment;
            addressDialog.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearOrders() {

    }

    @Override
    public void moveCamera(LatLng location) {

    }

    /**
     * Presenter answer to a reverse-geocode. It switches the locate button to its enabled icon,
     * tinted with the session's main colour, and then replaces the pin at the given point.
     */
    @Override
    public void showLocationName(LatLng latLng, String name) {
        location.setImageResource(R.drawable.ic_location_enabled);

        location.setColorFilter(Color.parseColor(SessionCache.getInstance().getColorMain()));


        if (marker != null)
            marker.remove();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The pin image is scaled to 110 x 110 px and then drawn onto itself through a SRC_IN
        // filter. The filter keeps each pixel's alpha and replaces its colour with the main
        // colour, so an opaque pixel becomes fully main-coloured and a transparent one stays
        // clear.
        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location)).getBitmap();

        bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(SessionCache.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        // An anchor of (0.5, 0.5) puts the icon's centre, not its bottom edge, on the location.
        markerOptions.anchor(0.5f, 0.5f);

        // The pin starts fixed; the tap and camera-move listeners make it draggable.
        markerOptions.draggable(false);
        marker = map.addMarker(markerOptions);

        // Raised before the camera move so the idle listener does not jump to the default point;
        // the move listener resets it.
        cameraPositioned = true;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        dismissDialogs();
    }

    @Override
    public void showAddressLists(ArrayList<Address> addresses, ArrayList<Address> savedAddresses) {
        // Only drops the loading dialog; the lists are not displayed on this screen.
        dismissDialogs();
    }

    @Override
    public void showNothingToShow() {

    }

    @Override
    public void clearView() {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showPhone(String phone) {
        // A phone value finishes the screen the same way as an order id and is passed through as
        // that id.
        showOrderId(phone);
    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showDestination(Address address) {
        // Uses the destination's first address line as the id, so the address must have
        // attributes.
        showOrderId(address.getAttributes().getLine1());
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> map,
                         String storesStringArray, double totalPrice) {

        // Forwards presenter analytics to the base activity's trackEvent.
        trackEvent(eventName, map, storesStringArray, totalPrice);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a non-empty result whose first entry is granted does anything. Code 1 retries
        // requestCurrentLocation, now with permission, and code 2 asks the presenter for its empty
        // state. A denial leaves the screen as it is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                requestCurrentLocation();
            } else if (requestCode == 2) {
                presenter.showEmptyState();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the location-settings resolution. requestCurrentLocation runs again whatever
        // the result code, so a declined dialog still goes on to the permission check.
        if (requestCode == 1) {
            requestCurrentLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller gets the default RESULT_CANCELED, and
        // uses the back transition pair. The base onBackPressed is not called.
        overridePendingTransition(TransitionAnimations.getBackEnterAnimation(), TransitionAnimations.getBackExitAnimation());
        finish();
    }
}
