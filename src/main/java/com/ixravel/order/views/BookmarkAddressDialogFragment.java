/*
 * Shows a card dialog where the user names an address as a bookmark, then saves that label through
 * the address dialog that opened it. The owner sets address and target before showing it. At save
 * time target must be a BookmarkSaveTarget, whose activity, address and address-dialog presenter
 * carry out the update. The fragment builds its own presenter in onCreate and starts it in
 * onViewCreated. Back, cancel and taps on the container all route through onDismiss, which plays a
 * 300 ms shrink-and-fade before the dialog really closes.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.e;
import ui.ButtonStyler;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import ui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Set;

import app.order.OrderAddressView;
import app.order.OrderDetailsView;
import app.order.OrderPresenterImpl;

import org.jetbrains.annotations.NotNull;

import app.prefs.SessionCache;

import ui.WindowUtils;

public class BookmarkAddressDialogFragment extends BaseDialogFragment implements OrderDetailsView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.label)
    public EditText label;
    @BindView(R.id.cancel)
    public Button cancel;
    @BindView(R.id.save)
    public Button save;


    /**
     * Replaced in onCreate by a presenter bound to this fragment; the save handler does not go
     * through it.
     */
    public OrderAddressView presenter;
    /**
     * Address whose label pre-fills the field; it stays null unless the owner sets it.
     */
    public Address address = null;
    /**
     * Must be a BookmarkSaveTarget when save is pressed, because the click handler casts it.
     */
    public SaveTarget target;

    /**
     * Labels use translation keys with English fallbacks, and the field's hint shows an example
     * name.
     */
    @Override
    public void setupTranslations() {

        ButtonStyler.setTranslatedText("bookmark_this_address", "Bookmark this address", title);

        ButtonStyler.setTranslatedText("name_this_address_caps", "NAME THIS ADDRESS", subtitle);
        label.setHint(SessionCache.getInstance().translateOrDefault("bookmark_placeholder", "eg. Jordan's place"));
        cancel.setText(SessionCache.getInstance().translateOrDefault("cancel", "CANCEL"));
        save.setText(SessionCache.getInstance().translateOrDefault("save_now_caps", "SAVE NOW"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderPresenterImpl(this);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press on the dialog goes through the animated onDismiss instead of closing at
        // once.
        return new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            e.b(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();

            // typedValue is never resolved, so its data stays 0 and the status bar colour becomes
            // 0x00000000, which is fully transparent.
            WindowUtils.flaggedWindow(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Shrinks the card around its centre to scale 0 while fading it out over 300 ms, and fillAfter
     * keeps it hidden at the end. The dialog is dismissed and the base onDismiss is called only
     * when the alpha animation ends.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        AnimationSet set = new AnimationSet(true);

        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        set.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        set.addAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                BookmarkAddressDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.startAnimation(set);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after ButterKnife has bound the views in onCreateView, so the bound views exist
        // when start() runs.
        presenter.start();
    }

    @Override
    public void setupViews() {
        // Taps on the container close the dialog with the exit animation.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookmarkAddressDialogFragment.this.onDismiss(getDialog());
            }
        });

        // The entry animation mirrors the exit: scale from 0 to 1 around the centre plus a fade
        // in, each lasting 300 ms.
        AnimationSet set = new AnimationSet(true);

        Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        set.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        set.addAnimation(alphaAnimation);

        card.startAnimation(set);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookmarkAddressDialogFragment.this.onDismiss(getDialog());
            }
        });

        // The field is pre-filled only when both the address and its attributes are set.
        if (address != null && address.getAttributes() != null) {
            label.setText(address.getAttributes().getLabel());
        }

        label.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done on the keyboard triggers the save button's handler, hides the keyboard and
                // returns true to consume the action. Other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    save.performClick();

                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(label.getWindowToken(), 0);

                    handled = true;
                }
                return handled;
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is stored as-is, so an empty field saves an empty label. The
                // label is written into the target's own address object, and the target activity's
                // loading dialog is shown. The update then goes through the presenter of the
                // address dialog held by the target, not this fragment's presenter, and this
                // dialog stays open.
                String name = label.getText().toString();
                BookmarkSaveTarget saveTarget = (BookmarkSaveTarget) target;
                saveTarget.activity.showLoadingDialog();
                saveTarget.address.getAttributes().setLabel(name);
                saveTarget.addressDialog.presenter.updateAddress(saveTarget.address);
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for anything other than an OrderAddressView.
        this.presenter = (OrderAddressView) presenter;
    }

    /**
     * This and every view callback below do nothing in this dialog.
     */
    @Override
    public void showErrorMessage(String err) {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showSearchQuery(String query) {

    }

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
    public void showOrderId(String orderId) {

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

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDeliveryAddress(Address address) {

    }

    @Override
    public void clearOrders() {

    }

    @Override
    public void moveCamera(LatLng location) {

    }

    @Override
    public void showLocationName(LatLng location, String name) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> addresses, ArrayList<Address> savedAddresses) {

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
    public void showAddress(Address address) {

    }

    @Override
    public void showDestination(Address address) {

    }

    @Override
    public void showPhone(String phone) {

    }

    /**
     * Empty type for the save target; the save handler casts whatever it holds to
     * BookmarkSaveTarget.
     */
    public interface SaveTarget {

    }
}
