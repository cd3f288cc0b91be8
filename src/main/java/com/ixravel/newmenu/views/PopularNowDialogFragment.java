/*
 * A full-screen dialog that lists a given set of menu items in a two-column grid, with a back
 * button, a title and a cart badge. The constructor stores the title, items, callback and
 * presenter, and onCreate closes the dialog if the items are missing. onCreateView inflates and
 * binds the views, then onViewCreated runs setupViews before setupTranslations. Add-to-cart taps
 * come back from the adapter through onAddToCartClicked into addItemToCart, which reports to the
 * host MainActivity. Many MenuView callbacks are implemented with empty bodies.
 */
package com.ixravel.newmenu.views;

import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import locale.LocaleUtils;

import ui.BaseDialogFragment;

public class PopularNowDialogFragment extends BaseDialogFragment implements MenuView, PopularMenuItemAdapter.ActionListener {


    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to the adapter as its listener; it is set only by the four-argument constructor, so
     * it is null after a rebuild through the no-argument one.
     */
    public MenuPresenter adapterListener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-screen dialog with a transparent background
            e.b(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @BindView(R.id.cart_quantity)
    public TextView cartQuantity;
    @BindView(R.id.cart_icon)
    public ImageView cartIcon;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.itemsList)
    public RecyclerView itemsList;
    @BindView(R.id.back)
    public MaterialButton backArrow;
    @BindView(R.id.title)
    public TextView mainTitleText;
    /**
     * Set only by the constructor, and the list reference is kept as given rather than copied
     * here; onCreate treats null as a sign that the dialog was rebuilt.
     */
    public ArrayList<MenuItem> items;
    public String title;
    /**
     * Created in setupViews, so it stays null if the host activity was absent or setup threw.
     */
    public PopularMenuItemAdapter adapter;

    public interface PopularNowCallback {

    }

    /**
     * onDismiss requires this to be non-null, so it must be supplied through the constructor
     * before the dialog is ever dismissed.
     */
    public PopularNowCallback callback;

    /**
     * Stores references only; views do not exist yet, so all view work waits for onViewCreated.
     */
    public PopularNowDialogFragment(String title, ArrayList<MenuItem> items, PopularNowCallback callback, MenuPresenter adapterListener) {
        this.title = title;
        this.items = items;
        this.callback = callback;
        this.adapterListener =adapterListener;


    }

    /**
     * The fragment manager needs a no-argument constructor to recreate the fragment, and that path
     * leaves every field null.
     */
    public PopularNowDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the constructor-supplied fields across configuration
        // changes such as rotation, so only a full rebuild loses them.
        this.setRetainInstance(true);
        // Rebuilt by the fragment manager after the process was stopped, it has no items or
        // callback: it closes, and the user can open it again from the home page.
        if (items == null) dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog attaches the view itself;
        // ButterKnife then fills every @BindView field from it.
        View v = inflater.inflate(R.layout.activity_popular_now_dialog, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both steps read bound views, so they must run after onCreateView has bound them.
        setupViews();
        setupTranslations();
    }

    @Override
    public void setupTranslations() {
        // The title comes from the constructor; a null title leaves the text view empty.
        mainTitleText.setText(title);
    }

    @Override
    public void setupViews() {
        // Any exception, including a ClassCastException when the host is not a MainActivity, is
        // printed, and the list and listeners are then left unset.
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {

                backArrow.setVisibility(View.VISIBLE);

                backArrow.setOnClickListener(v -> dismiss());

                // Passing this as the ActionListener routes the adapter's add-to-cart taps back
                // into onAddToCartClicked.
                adapter = new PopularMenuItemAdapter(activity, items, adapterListener,this);

                // A span count of 2 lays the items out in two columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

                itemsList.setLayoutManager(gridLayoutManager);

                itemsList.setAdapter(adapter);

                adapter.notifyDataSetChanged();

                cart.setOnClickListener(v -> {
                    dismiss();
                });

                // The badge is drawn once here; nothing else in this class refreshes it
                // afterwards.
                updateCartBadge();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the count from SessionCache: a count of zero hides the badge, while a count of 3
     * becomes PriceFormatter.formatNumber("3") and is shown, but only while the cart icon is
     * visible; otherwise the badge keeps its earlier state.
     */
    public void updateCartBadge() {
        if (SessionCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
        } else {
            if (cartIcon.getVisibility() == View.VISIBLE) {
                cartQuantity.setText(PriceFormatter.formatNumber(String.valueOf(SessionCache.getInstance().getCartItemCount())));
                cartQuantity.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Throws NullPointerException before the base dismissal runs if no callback was supplied.
        Objects.requireNonNull(this.callback);
        super.onDismiss(dialog);

    }

    @Override
    public String translate(String key) {
        // requireContext throws IllegalStateException if the fragment is not attached, so
        // translate and saveTranslation must only be called while it is attached.
        return LocaleUtils.translate(requireContext(), key);
    }

    @Override
    public void saveTranslation(String key, String value) {
        LocaleUtils.saveTranslation(requireContext(), key, value);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the argument is not a MenuPresenter; the cast value is not
        // stored.
        MenuPresenter menuPresenter = (MenuPresenter) presenter;
    }

    @Override
    public void onItemsLoaded(ArrayList<MenuItem> items) {
    }

    @Override
    public void onRecommendedItemsLoaded(ArrayList<MenuItem> items) {

    }

    @Override
    public void onCategoriesLoaded(boolean isSuccessful, List<MenuCategory> body) {

    }

    @Override
    public void onCartUpdated(boolean isSuccessful, int response) {

    }

    @Override
    public void onCampaignClicked(Campaign item) {

    }

    @Override
    public void onItemSelected(MenuCategory category, MenuItem item) {

    }

    @Override
    public void refreshCart() {
        try {
            // Schedules the cart expiry alarm on the host; any failure, including a host that is
            // not a MainActivity, is printed and ignored.
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {

                activity.scheduleCartExpiryAlarm();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showItemDetails(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void onItemClicked(MenuItem item) {

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onCountUpdated(int s) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onPointsLoaded(double points) {

    }

    @Override
    public void onCampaignsLoaded(List<Campaign> items) {

    }

    @Override
    public void onSearch(String requestId, HashMap<String, String> filters, String keyword, double cartTotal) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCategoryClicked(int s, MenuCategory category) {

    }

    @Override
    public void onCategorySelected(MenuCategory category) {

    }

    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void onStoreLoaded(Store store) {

    }

    @Override
    public void onScheduleChanged(boolean isScheduled, String lastScheduledTime) {

    }

    @Override
    public void onStoreClosed() {

    }

    @Override
    public void onDateSelected(String date) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onMoreItemsLoaded(ArrayList<MenuItem> newItems) {

    }

    @Override
    public void onMenuEmpty() {

    }

    @Override
    public void onFavoritesLoaded(boolean isLatest, ArrayList<Favorite> categories) {

    }

    @Override
    public void onItemUpdated(MenuItem item) {

    }

    @Override
    public void onAddToCartClicked(MenuItem item, ImageView cart) {
        // The cart image view argument is not used; only the item is passed on.
        addItemToCart(item);
    }

    @Override
    public void addItemToCart(MenuItem item) {
        try {
            // The item argument is not read here; the steps below give feedback, close the host's
            // dialogs and push SessionCache's current cart count to the host's badge.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {

                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 500 milliseconds
                if (v != null) {
                    // VibrationEffect needs API 26 (O) or later; the older call vibrates for 100
                    // ms instead of 500.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(100);
                    }
                }

                activity.dismissDialogs();

                // Uses the translated "item_added_to_cart" text, or the English default when no
                // translation exists.
                Toast.makeText(activity, SessionCache.getInstance().translateOrDefault("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show();
                activity.updateCartBadge(SessionCache.getInstance().getCartItemCount());


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



}
