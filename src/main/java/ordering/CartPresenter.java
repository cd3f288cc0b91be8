/*
 * Runs the cart screen: lines are copied from SessionCache into cartItems, bound into rows, and
 * every edit is saved back to SessionCache before the cart is priced again. Pricing goes through
 * priceOrder, which builds a JSON body from the cart and the session's store, coupon, campaign,
 * notes and loyalty amount, keeps the answer's total and discount, and passes the answer on to
 * CartItemSyncConsumer. Checkout starts in placeOrder, which checks order type, sign-in and store
 * opening before pricing with checkout set. Campaigns and promo codes are fetched from the server
 * and kept in SessionCache, so each later pricing includes them.
 */
package ordering;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.menu.MenuPresenter2;
import app.menu.MenuView;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import fragments.BaseFragment;
import io.reactivex.Observable;
import logging.Logger;
import zg.ApiClient;

/**
 * The cart's presenter. It reads the cart from SessionCache, binds its rows, and drives the server: the cart is
 * priced into an order (CartItemSyncConsumer applies the answer), promo codes are looked up, campaigns are
 * loaded, and the store is checked before the order goes on to payment.
 */
public final class CartPresenter implements CartView {
    public final CheckoutView view;
    /**
     * Working copy of the stored cart; loadCart refills it and each edit saves it back through
     * saveCartMenuItems, so indexes here are the rows' adapter positions.
     */
    public final ArrayList<MenuItem> cartItems = new ArrayList<>();
    /** Promotional items waiting to be priced with the cart; cleared when the server refuses the promotion. */
    public final ArrayList<MenuItem> pendingItems = new ArrayList<>();
    /**
     * Replaced as a whole by loadCampaigns once an answer is parsed; it stays empty until then,
     * and checkCampaigns relies on that to keep a chosen campaign while nothing is loaded.
     */
    public List<Campaign> campaigns = new ArrayList<>();
    public boolean loading;
    /** The last priced order, as the server answered it. */
    public double total, discount;
    /** The item screen's presenter, with no screen of its own: it prices the cart's lines. */
    private final MenuPresenter2 itemPricing = new MenuPresenter2(new MenuView() {});

    public CartPresenter(CheckoutView view) {
        this.view = view;
    }

    /**
     * Only sets up the screen; the cart is not read here, so loadCart or reloadCart must run
     * before rows or totals are used.
     */
    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
    }

    /**
     * Cleared first so repeated loads never duplicate lines; the list object itself stays the
     * same, so anyone holding getMenuItems sees the refill.
     */
    public void loadCart() {
        cartItems.clear();
        cartItems.addAll(SessionCache.getInstance().getCartMenuItems());
    }

    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public int getCartSize() {
        return cartItems.size();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void loadStoreDetails() {
        view.showStore(SessionCache.getInstance().getOrderStore());
    }

    /**
     * A saved order address wins over a delivery address; with neither, setPhone is not called and
     * the screen keeps what it had.
     */
    public void loadDeliveryDetails() {
        SessionCache cache = SessionCache.getInstance();
        if (cache.getOrderAddress() != null) {
            view.setPhone(cache.getOrderAddress().getAttributes().getLine1());
        } else if (cache.getOrderDeliveryAddress() != null) {
            view.setPhone(cache.getOrderDeliveryAddress());
        }
    }

    /**
     * The loyalty amount sent with each pricing request as loyaltyAmount.
     */
    public double getMukafaaAmount() {
        return SessionCache.getInstance().getMukafaaTransactionAmount();
    }

    /**
     * The campaigns on offer, with their promotions joined from "included"; delivery promotions only for
     * delivery orders.
     */
    public void loadCampaigns() {
        ApiClient.getInstance().getCampaigns(new yg.ResponseCallback() {
            @Override
            public void onFailure(Object error) {
                // A failed request is only logged, so campaigns keeps its previous list.
                Logger.error(error);
            }

            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // "data" holds the campaigns; "included", when present, holds the promotions
                    // they point to by id.
                    List<Campaign> offered = new Gson().fromJson(json.getJSONArray("data").toString(), new TypeToken<ArrayList<Campaign>>() {}.getType());
                    HashMap<String, Promotion> promotions = new HashMap<>();
                    if (json.has("included")) {
                        List<Promotion> included = new Gson().fromJson(json.getJSONArray("included").toString(), new TypeToken<ArrayList<Promotion>>() {}.getType());
                        // Indexed by id so each campaign finds its promotion in one lookup; a
                        // later promotion with the same id replaces an earlier one.
                        for (Promotion promotion : included) promotions.put(promotion.getId(), promotion);
                    }
                    campaigns = new ArrayList<>();
                    for (Campaign campaign : offered) {
                        // A campaign whose promotion id has no match in included gets null and is
                        // left out. Example: a promotion of type delivery (any case) is kept only
                        // when the order type is DELIVERY, so a pickup order drops it while other
                        // promotion types stay.
                        campaign.setPromotion(promotions.get(campaign.getAttributes().getPromotionId()));
                        if (campaign.getPromotion() != null && (!campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery") || SessionCache.getInstance().getOrderType() == OrderType.DELIVERY)) {
                            campaigns.add(campaign);
                        }
                    }
                    view.showProgressBar();
                } catch (JSONException e) {
                    // Both arrays are parsed before campaigns is replaced, so a malformed answer
                    // is logged and leaves the old list in place.
                    Logger.error(e);
                }
            }
        });
    }

    /**
     * Prices the cart on the server for display. An empty cart is not sent: its totals are zero.
     */
    public void updateTotals() {
        // An empty cart is not sent; zero totals are shown, with the delivery flag still taken
        // from the order type.
        if (cartItems.isEmpty()) {
            total = 0;
            discount = 0;
            view.showTotals(0, 0, 0, SessionCache.getInstance().getOrderType() == OrderType.DELIVERY, 0, 0);
            view.showOrderSummary();
            return;
        }
        // checkout false and no slot mark this as a display pricing, as opposed to the checkout
        // pricing from openOrder.
        priceOrder(false, null);
    }

    public void updateVat() {
        // VAT is shown as inclusive only when the concept's VAT type equals "inclusive" ignoring
        // case; the amount passed is zero.
        view.showVat(SessionCache.getInstance().getConcept().getVatType().equalsIgnoreCase("inclusive"), PriceFormatter.format(0.0), 0.0);
    }

    public void updateItems() {
        // The third argument is true only when the cart has lines.
        view.showItems(cartItems, false, !cartItems.isEmpty());
    }

    public void applyCampaign(Campaign campaign) {
        view.showCampaignBanner(campaign);
    }

    public void refreshCampaign(boolean reload, boolean prompt, Campaign campaign) {
        view.showCampaignBanner(SessionCache.getInstance().getCampaignPromo());
    }

    /**
     * Drops an applied promo code and prices the cart again without it.
     */
    public void resetPromoCode() {
        // Only a saved coupon leads to a new pricing, so calling this twice sends one request at
        // most.
        if (SessionCache.getInstance().getCoupon() != null) {
            SessionCache.getInstance().saveCoupon(null);
            updateTotals();
        }
    }

    /**
     * The cart is reloaded from SessionCache before pricing and redrawing, so both use the stored
     * lines, and -1 selects no row.
     */
    public void reloadCart() {
        loadCart();
        view.setSelectedTab(-1);
        updateTotals();
        updateItems();
    }

    /**
     * The cart as stored, redrawn without asking the server.
     */
    public void refreshCart() {
        loadCart();
        view.showLoading();
    }

    /**
     * The items the chosen campaign's promotion offers.
     */
    public List<MenuItem> getCampaignItems() {
        // Any missing link (no campaign, no promotion, no item list) gives a new empty list, so
        // callers can iterate without null checks.
        Campaign campaign = SessionCache.getInstance().getCampaignPromo();
        if (campaign == null || campaign.getPromotion() == null || campaign.getPromotion().getAttributes().getMenuItems() == null) {
            return new ArrayList<>();
        }
        return campaign.getPromotion().getAttributes().getMenuItems();
    }

    public void addCampaignItem(int index) {
        // index must be valid for getCampaignItems; on an empty list any index throws
        // IndexOutOfBoundsException. The item is saved with quantity 1 as the campaign's promotion
        // item, kept as the only pending item, and the cart is priced again with it.
        MenuItem item = getCampaignItems().get(index);
        item.getAttributes().setQuantity(1);
        SessionCache.getInstance().saveCampaignPromotionMenuItem(item);
        pendingItems.clear();
        pendingItems.add(item);
        reloadCart();
    }

    /**
     * With open set, shows the campaigns on offer. Otherwise drops a chosen campaign that is no longer offered.
     */
    public void checkCampaigns(boolean open) {
        // selected ends as the index of the last campaign whose id matches the chosen one, or -1
        // when none does.
        Campaign chosen = SessionCache.getInstance().getCampaignPromo();
        int selected = -1;
        for (int i = 0; i < campaigns.size(); i++) {
            if (chosen != null && campaigns.get(i).getId().equals(chosen.getId())) selected = i;
        }
        if (open) {
            view.showCampaigns(campaigns, selected);
        } else if (chosen != null && selected == -1 && !campaigns.isEmpty()) {
            SessionCache.getInstance().saveCampaignPromo(null);
            SessionCache.getInstance().saveCampaignPromotion(null);
            SessionCache.getInstance().saveCampaignPromotionMenuItem(null);
            view.showCampaignBanner(null);
        }
    }

    /**
     * Checkout: an order type and a signed-in customer are needed, then the store must be open for it (at the
     * order's slot when it is scheduled); the cart is then priced for checkout and goes on to upsell or payment.
     */
    public void placeOrder(String scheduleSlot) {
        // Checks run in order: no order type hides the discount; no sign-in shows the summary and
        // opens sign-in, which needs view to be a BaseFragment; no store skips the opening check
        // and prices for checkout at once.
        if (SessionCache.getInstance().getOrderType() == OrderType.NONE) {
            view.hideDiscount();
        } else if (!AppSession.instance.isLoggedIn()) {
            view.showOrderSummary();
            ((BaseFragment) view).openAuthScreen();
        } else if (SessionCache.getInstance().getOrderStore() == null) {
            openOrder(false, true, scheduleSlot);
        } else {
            // The slot is parsed in the device's time zone, then the formatter is switched to
            // GMT+0 so the same instant is sent in UTC. Example: an 18:00 slot on a device at
            // GMT+3 is sent as 15:00.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            // A scheduled order needs the store open at its slot (the device's day and time), others now.
            Date when = new Date();
            try {
                // An unparsable slot is logged and the current time is checked instead; a null
                // slot checks the current time.
                if (scheduleSlot != null) when = format.parse(scheduleSlot);
            } catch (ParseException e) {
                Logger.error(e);
            }
            format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // StoreStatusCallback receives this presenter and the slot to act on the store's
            // answer.
            ApiClient.getInstance().getStoreAvailability(SessionCache.getInstance().getOrderStore().getId(), format.format(when), new StoreStatusCallback(this, scheduleSlot));
        }
    }

    public void openOrder(boolean newUser, boolean canAdd, String scheduleSlot) {
        // Prices the cart for checkout at the given slot.
        priceOrder(true, scheduleSlot);
    }

    public void openPaymentFlow() {
        view.showAddress();
    }

    /**
     * The promo code is looked up on the server; a known code is kept and the cart priced with it, an unknown
     * one shows the server's error.
     */
    public void applyPromoCode(String code) {
        // A network failure and an answer without a "data" object both go to handleFailure; the
        // coupon is saved only from a parsed answer, and the cart is then priced with it.
        ApiClient.getInstance().getCoupon(code, new yg.ResponseCallback() {
            @Override
            public void onFailure(Object error) {
                handleFailure(error);
            }

            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
                    SessionCache.getInstance().saveCoupon(new Gson().fromJson(data.toString(), Coupon.class));
                    updateTotals();
                } catch (JSONException e) {
                    handleFailure(e);
                }
            }
        });
    }

    /**
     * The priced order kept a promo code: it is shown locked, with its saving.
     */
    public void onOrderReady() {
        // Expects a saved coupon in SessionCache; its code goes to showPaymentError and its value
        // with the percentage flag to setAddressLabel.
        Coupon coupon = SessionCache.getInstance().getCoupon();
        view.showPaymentError(coupon.getAttributes().getCode());
        view.setAddressLabel(String.valueOf(coupon.getAttributes().getValue()), coupon.getAttributes().isPercentage());
    }

    /**
     * Shows the server's error detail ({"error": {"detail"}} or {"error": [{"detail"}]}), else the error itself.
     */
    public void handleFailure(Object error) {
        Logger.error(error);
        // Only a JSONObject error can carry a detail, and for an error array the first element is
        // used. Example: {"error": [{"detail": "Expired"}]} shows Expired; an exception shows its
        // toString.
        Object detail = error instanceof JSONObject ? ((JSONObject) error).opt("error") : null;
        if (detail instanceof JSONArray) detail = ((JSONArray) detail).opt(0);
        view.showStoreName(detail instanceof JSONObject ? ((JSONObject) detail).optString("detail") : String.valueOf(error));
    }

    public void removeItem(boolean reprice, int position) {
        // position must be a current row; the removal is saved before the note, so the stored cart
        // already lacks the line.
        cartItems.remove(position);
        SessionCache.getInstance().saveCartMenuItems(cartItems);
        view.showNote(SessionCache.getInstance().translateOrDefault("removed_item_cart_successfully", "Item removed from cart"));
        // With reprice false the list shrinks without reloading or pricing, so totals stay as last
        // priced.
        if (reprice) reloadCart();
    }

    public void changeQuantity(int position, int quantity) {
        // The quantity is saved before pricing so the request's items carry it; the changed row is
        // passed to setSelectedTab.
        cartItems.get(position).getAttributes().setQuantity(quantity);
        SessionCache.getInstance().saveCartMenuItems(cartItems);
        view.setSelectedTab(position);
        updateTotals();
    }

    /**
     * Sends the cart to the server to be priced; the answer is applied by CartItemSyncConsumer.
     */
    public void priceOrder(boolean checkout, String scheduleSlot) {
        SessionCache cache = SessionCache.getInstance();
        Store store = cache.getOrderStore();
        JSONObject body = new JSONObject();
        try {
            // Order type is sent lowercased (DELIVERY becomes delivery); absent values are sent as
            // JSON null, so every key is present in each request.
            body.put("orderType", cache.getOrderType().name().toLowerCase(Locale.ENGLISH));
            body.put("storeId", store != null ? store.getId() : JSONObject.NULL);
            // Lines are serialized with Gson and re-read as a JSONArray so they nest as JSON
            // objects rather than as one string.
            body.put("items", new JSONArray(new Gson().toJson(cartItems)));
            body.put("coupon", cache.getCoupon() != null ? cache.getCoupon().getAttributes().getCode() : JSONObject.NULL);
            body.put("campaignId", cache.getCampaignPromo() != null ? cache.getCampaignPromo().getId() : JSONObject.NULL);
            MenuItem campaignItem = cache.getCampaignPromotionMenuItem();
            body.put("promotionItem", campaignItem != null ? new JSONObject(new Gson().toJson(campaignItem)) : JSONObject.NULL);
            body.put("loyaltyAmount", getMukafaaAmount());
            body.put("notes", cache.getCartNotes());
            body.put("scheduledAt", scheduleSlot != null ? scheduleSlot : JSONObject.NULL);
            body.put("checkout", checkout);
        } catch (JSONException e) {
            // A failure while building the body is shown through handleFailure and no request is
            // sent.
            handleFailure(e);
            return;
        }
        // The request starts on subscribe; total and discount are stored from the answer before
        // CartItemSyncConsumer gets it, so the getters already return the new numbers. The store
        // id is captured now, so a later store change does not reach the consumer.
        Observable.create(emitter -> ApiClient.getInstance().priceOrder(body, new PresenterCallback(this, emitter)))
                .doOnNext(data -> {
                    OrderData order = OrderData.parse((JSONObject) data);
                    total = order.getTotal();
                    discount = order.getDiscount();
                })
                .subscribe(new CartItemSyncConsumer(this, store != null ? store.getId() : null, cache.getConcept(), checkout));
    }

    /**
     * Sizes, drinks and fries come first, then the item's other groups, which sets the order
     * chosen modifiers are listed in a row; each of these must be non-null for bindItemView.
     */
    private static List<ModifierGroup> groupsOf(MenuItem item) {
        List<ModifierGroup> groups = new ArrayList<>();
        groups.add(item.getSizes());
        groups.add(item.getDrinks());
        groups.add(item.getFries());
        groups.addAll(item.getModifierGroups());
        return groups;
    }

    /**
     * The unit price of a line, as the item screen prices it (MenuPresenter2.calculatePrice: its size, its chosen
     * modifiers past each group's free allowance, its combo choices).
     */
    @Override
    public double getItemPrice(MenuItem item, int size) {
        // Every line is priced by the item screen's calculatePrice with -1, from the item's own
        // selections.
        return itemPricing.calculatePrice(item, -1);
    }

    @Override
    public void bindItemView(int position, CartMenuItemViewHolder holder) {
        MenuItem item = cartItems.get(position);
        String language = ConfigProvider.getInstance().getLanguage();
        holder.name.setText(item.getName(language));
        holder.quantity.setText(String.valueOf(item.getAttributes().getQuantity()));
        // The row total is unit price times quantity. Example: a unit price of 12.5 with quantity
        // 3 shows 37.5, formatted by PriceFormatter.
        holder.totalPrice.setText(PriceFormatter.formatPrice(getItemPrice(item, 0) * item.getAttributes().getQuantity()));
        List<String> modifiers = new ArrayList<>();
        for (ModifierGroup group : groupsOf(item)) {
            for (ModifierItem modifier : group.getModifierItems()) {
                if (modifier.getAttributes().isSelected()) modifiers.add(modifier.getAttributes().getName());
            }
        }
        for (MenuItemCombo combo : item.combo) {
            for (MenuItemComponents component : combo.components) {
                for (ComponentModifierItem choice : component.items) {
                    // Combo choices are named in the app's language; plain modifiers by their
                    // attribute name.
                    if (choice.selected) modifiers.add(choice.name.getValue(language));
                }
            }
        }
        holder.modifierItems.setText(TextUtils.join(", ", modifiers));
        List<String> removed = new ArrayList<>();
        for (Ingredient ingredient : item.getIngredients()) {
            // Deselected ingredients are listed as removed, e.g. a deselected Onion reads "No
            // Onion" with the translated word for No; the line is hidden when none are.
            if (!ingredient.getAttributes().isSelected()) removed.add(SessionCache.getInstance().translateOrDefault("no", "No") + " " + ingredient.getAttributes().getName());
        }
        holder.ingredients.setText(TextUtils.join(", ", removed));
        holder.ingredients.setVisibility(removed.isEmpty() ? View.GONE : View.VISIBLE);
        // Listeners read getAdapterPosition at click time, so a recycled or moved holder acts on
        // its current row, not the one it was bound for.
        holder.plus.setOnClickListener(v -> changeQuantity(holder.getAdapterPosition(), cartItems.get(holder.getAdapterPosition()).getAttributes().getQuantity() + 1));
        holder.minus.setOnClickListener(v -> {
            int quantity = cartItems.get(holder.getAdapterPosition()).getAttributes().getQuantity();
            // Minus never takes a line to zero: at quantity 1 it calls setStep with the row, as
            // delete does.
            if (quantity > 1) changeQuantity(holder.getAdapterPosition(), quantity - 1);
            else view.setStep(holder.getAdapterPosition());
        });
        holder.delete.setOnClickListener(v -> view.setStep(holder.getAdapterPosition()));
        holder.edit.setOnClickListener(v -> view.removeItemAt(holder.getAdapterPosition()));
        // Notes show only when the settings enable cart item notes.
        if (SessionCache.getInstance().getSettings().isCartItemsNotesEnabled()) {
            holder.notesContainer.setVisibility(View.VISIBLE);
            holder.notes.setText(item.getAttributes().getNotes());
        } else {
            holder.notesContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setItemNote(int position, String note) {
        // The note is saved at once, with no new pricing.
        cartItems.get(position).getAttributes().setNotes(note);
        SessionCache.getInstance().saveCartMenuItems(cartItems);
    }

    @Override
    public double getTotal() {
        return total;
    }

    @Override
    public double getDiscount() {
        return discount;
    }

    @Override
    public String getPromoCode() {
        Coupon coupon = SessionCache.getInstance().getCoupon();
        // An empty string means no coupon is applied.
        return coupon != null ? coupon.getAttributes().getCode() : "";
    }

    @Override
    public void setPromoCode(String coupon) {
        applyPromoCode(coupon);
    }

    @Override
    public ArrayList<MenuItem> getMenuItems() {
        // The live list, not a copy: changes made through it reach the rows but are stored only by
        // the next saveCartMenuItems.
        return cartItems;
    }

    @Override
    public String getItemName(int position) {
        return cartItems.get(position).getName(ConfigProvider.getInstance().getLanguage());
    }

    @Override
    public void removeItem(int position) {
        // Removal from the screen always reloads and reprices.
        removeItem(true, position);
    }

    @Override
    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    @Override
    public void showCampaign(Campaign campaign) {
        applyCampaign(campaign);
    }

    @Override
    public void showMessage(String message) {
        view.showNote(message);
    }

    @Override
    public void showRetry() {
        view.showRetryButton();
    }

    @Override
    public void showSummary() {
        view.showOrderSummary();
    }

    @Override
    public void openCheckout() {
        placeOrder(null);
    }

    @Override
    public void showCartEmpty() {
        updateItems();
    }

    @Override
    public void showEmpty() {
        updateItems();
    }

    @Override
    public void resetCart() {
        // The stored cart is cleared first, so reloadCart reads an empty cart and shows zero
        // totals without a request.
        SessionCache.getInstance().clearCart();
        reloadCart();
    }

    @Override
    public void showError() {
        // Runs checkout again with no scheduled slot.
        placeOrder(null);
    }

    @Override
    public void showProgress() {
        // Progress is shown by calling showCheckoutButton.
        view.showCheckoutButton();
    }

    @Override
    public void hideLoading() {
        view.showOrderSummary();
    }

    @Override
    public void setCartCount(int count) {
        // The count is not used; -1 selects no row.
        view.setSelectedTab(-1);
    }

    @Override
    public void refreshTotals() {
        updateTotals();
    }

    @Override
    public void refreshList() {
        view.setSelectedTab(-1);
    }

    @Override
    public void showMenu() {
        view.showItems(cartItems, true, false);
    }

    /**
     * These four callbacks have no effect on the cart screen.
     */
    @Override
    public void showDateRange(Calendar minDate, Calendar maxDate, boolean canAdd) {
    }

    @Override
    public void setDeliveryMode(boolean canAdd) {
    }

    @Override
    public void setItemEnabled(boolean canAdd, int position) {
    }

    @Override
    public void setItemSelected(int id, boolean checked) {
    }
}
