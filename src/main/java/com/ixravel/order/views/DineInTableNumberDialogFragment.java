/*
 * Full-screen dialog with a card that asks for a dine-in table number and stores it in
 * SessionCache. onCreateView inflates the layout and binds the views, then onViewCreated wires the
 * listeners and sets the translated texts, so the bound fields exist before they are used. Every
 * way of closing goes through onDismiss: back press, a tap on the outer container, skip and
 * confirm. onDismiss plays a shrink-and-fade on the card and only dismisses once that ends. The
 * many OrderDetailsView callbacks are left empty.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.order.OrderAddressView;
import app.order.OrderDetailsView;
import app.order.OrderPresenterImpl;
import app.prefs.SessionCache;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import ui.WindowUtils;

import ui.BaseDialogFragment;

public class DineInTableNumberDialogFragment extends BaseDialogFragment implements OrderDetailsView {
    /**
     * Compared with SessionCache.currentStoreId() in setupViews; the stored table number is only
     * shown in the field when the two are equal.
     */
    public String savedTableNumber;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.table_number)
    public EditText tableNumber;
    @BindView(R.id.confirm)
    public Button confirm;
    @BindView(R.id.skip)
    public Button skip;
    /**
     * Only assigned through setPresenter and not read anywhere in this class.
     */
    public OrderAddressView presenter;

    /**
     * This and the other empty overrides satisfy OrderDetailsView; the dialog shows no map, store
     * or order data, so calls to them have no effect.
     */
    @Override
    public void moveCamera(LatLng latLng) {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng latLng, LatLng latLng1, LatLngBounds latLngBounds) {

    }

    @Override
    public void showDestination(Address address) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void setAddress(Address address) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreInfo(Store store, String s) {

    }

    @Override
    public void hideRoute() {

    }

    @Override
    public void showAddressLists(ArrayList<Address> arrayList, ArrayList<Address> arrayList1) {

    }

    @Override
    public void showStoreLists(ArrayList<Store> arrayList, ArrayList<Store> arrayList1) {

    }

    @Override
    public void updateStore(int i, Store store, boolean b) {

    }

    @Override
    public void showPhone(String s) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderId(String s) {

    }

    @Override
    public void showStatuses(ArrayList<OrderStatus> arrayList) {

    }

    @Override
    public void showEmptyOrders() {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showOrderTypes(Set<OrderType> set) {

    }

    @Override
    public void showErrorMessage(String s) {

    }

    @Override
    public void showInfoMessage(String s) {

    }

    /**
     * Stretches the dialog window to MATCH_PARENT both ways with a transparent background, so only
     * the card and the outer container are visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The status bar colour comes from a TypedValue that is never filled by a theme
            // lookup, so it is the default data of a fresh TypedValue. It is set on the window
            // that WindowUtils.getWindow returns for the given flag.
            TypedValue typedValue = new TypedValue();
            WindowUtils.getWindow(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);

        }

    }

    /**
     * Back press is routed to onDismiss rather than the default cancel, so the closing animation
     * plays before the dialog goes away.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself; binding here
        // means the fields are ready when onViewCreated runs.
        View v = inflater.inflate(R.layout.fragment_dialog_dine_in_table_number, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter built here is not kept by this line; the presenter field is only set if
        // setPresenter is called.
        new OrderPresenterImpl(this);
    }

    @Override
    public void setupViews() {
        // A tap on the outer container, outside the card, closes the dialog with the exit
        // animation.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        // A stored number is shown only when it is non-empty and the current store id is non-null
        // and equal to savedTableNumber. For example, with a stored "12" and savedTableNumber
        // equal to the store id, the field opens showing "12".
        if (!SessionCache.getInstance().getDineInTableNumber().isEmpty() && SessionCache.currentStoreId() != null
                && SessionCache.currentStoreId().equals(savedTableNumber)) {
            tableNumber.setText(SessionCache.getInstance().getDineInTableNumber());
        }

        // The opening animation scales the card from 0 to full size around its centre while fading
        // it from transparent to opaque. Both parts last 300 ms, and fillBefore and fillAfter keep
        // the card at the start state before it begins and at full size afterwards. The true
        // argument makes both parts share one interpolator.
        final AnimationSet set = new AnimationSet(true);

        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        Animation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        set.addAnimation(alphaAnimation);

        card.startAnimation(set);

        // Skip clears a non-empty stored table number, so a later opening shows no number, and
        // then closes the dialog.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionCache.getInstance().getDineInTableNumber().isEmpty()) {
                    SessionCache.getInstance().saveDineInTableNumber("");
                }

                onDismiss(getDialog());
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is stored, so " 12 " is saved as "12", and an empty field saves
                // an empty string. After saving, the soft keyboard is hidden and the dialog
                // closes. If anything throws a NullPointerException, for example getActivity()
                // returning null once the fragment is detached, the later steps are skipped
                // without notice and the dialog stays open. The value may already have been saved
                // by then, because the save runs first.
                try {
                    SessionCache.getInstance().saveDineInTableNumber(tableNumber.getText().toString().trim());

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tableNumber.getWindowToken(), 0);

                    onDismiss(getDialog());
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Each text uses translateOrDefault with a translation key and the English text to show when
     * no translation is found.
     */
    @Override
    public void setupTranslations() {
        title.setText(SessionCache.getInstance().translateOrDefault("select_table", "Select Table"));
        subtitle.setText(SessionCache.getInstance().translateOrDefault("please_enter_the_table_number", "Please enter the table number you would like to be seated at."));
        tableNumber.setHint(SessionCache.getInstance().translateOrDefault("table_number", "Table Number"));
        skip.setText(SessionCache.getInstance().translateOrDefault("skip", "SKIP"));
        confirm.setText(SessionCache.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
    }

    @Override
    public void setupFonts() {

    }

    /**
     * The real dismissal is deferred: dialog.dismiss() and the superclass onDismiss run only when
     * the fade-out ends. The listener sits on the alpha animation alone, and both parts last 300
     * ms, so it fires when the whole set finishes.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        final Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                DineInTableNumberDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        final AnimationSet set = new AnimationSet(true);

        // This mirrors the opening animation: the card scales from full size to 0 around its
        // centre and fades to transparent, and fillAfter keeps it hidden until the dialog is
        // removed.
        Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        Animation alphaAnimation = new AlphaAnimation(1.f, 0.f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(listener);
        set.addAnimation(alphaAnimation);

        card.startAnimation(set);

    }


    /**
     * Casts to OrderAddressView, so passing a presenter of any other type throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderAddressView) presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearchQuery(String s) {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showLocationName(LatLng latLng, String s) {

    }

    /**
     * setupViews must run before setupTranslations here and after binding; both read the bound
     * fields, which onCreateView has filled by this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupTranslations();
    }
}
