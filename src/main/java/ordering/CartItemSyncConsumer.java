/*
 * Handles the server's priced cart: each returned item's price is written back onto the matching
 * entries of the presenter's cart, then loyalty, VAT and totals are shown and the user is routed
 * on. Promotion entries match by id ignoring case and also have one modifier price refreshed;
 * other entries match by exact id. A response carrying an error clears coupon, promotion and
 * campaign state and shows the error text, and any exception shows the order summary and returns.
 * Routing after the catch goes to payment only when fromCheckout is set and no error was returned.
 */
package ordering;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.List;

import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class CartItemSyncConsumer implements Consumer<Object> {
    public final CartPresenter presenter;
    /**
     * Selects which price of a promotion entry is compared and copied; normal entries use
     * getPrice(null) instead.
     */
    public final String priceType;
    public final Concept concept;
    /**
     * On success, chooses between the payment routes and the order summary.
     */
    public final boolean fromCheckout;

    public CartItemSyncConsumer(CartPresenter presenter, String priceType, Concept concept, boolean fromCheckout) {
        this.presenter = presenter;
        this.priceType = priceType;
        this.concept = concept;
        this.fromCheckout = fromCheckout;
    }

    @Override
    public void accept(Object data) {
        boolean isErrorWithMessage = false;
        try {
            JSONObject object = (JSONObject) data;
            JSONArray items = object.getJSONArray("items");
            boolean priceChanged = false;
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                // A new Gson is built per response item; the decoded MenuItem is read only for its
                // id, prices and modifiers.
                Gson gson = new Gson();
                MenuItem cartItem = gson.fromJson(obj.toString(), MenuItem.class);
                for (MenuItem it : presenter.cartItems) {
                    // Promotion entries match ignoring case, so "ab" matches a promotion entry
                    // "AB", which the exact check of the normal branch would not.
                    if (it.getIsPromotion() && cartItem.getId().equalsIgnoreCase(it.getId())) {
                        if (cartItem.getPrice(priceType) != it.getPrice(priceType)) {
                            // The entry is fetched back through indexOf, so the edit lands on the
                            // first list element equal to it.
                            presenter.cartItems.get(presenter.cartItems.indexOf(it)).getAttributes().setPrice(cartItem.getPrice(priceType));
                        }
                        // Set by a match in any of the four stages; once true, later stages are
                        // skipped, so at most one modifier price is updated per promotion entry,
                        // searched in the order sizes, drinks, fries, then other groups.
                        boolean checkSizes = false;
//                        Sizes check
                        for (ModifierItem it2 : it.getSizes().getModifierItems()) {
                            for (ModifierItem mi : cartItem.getModifiers()) {
                                if (mi.getId().equalsIgnoreCase(it2.getId())) {
                                    it.getSizes().getModifierItems().get(it.getSizes().getModifierItems().indexOf(it2)).getAttributes().setPrice(mi.getPrice());
                                    checkSizes = true;
                                    break;
                                }
                            }
                            if (checkSizes) {
                                break;
                            }
                        }
                        if (!checkSizes) {
//                            Drinks check
                            for (ModifierItem it2 : it.getDrinks().getModifierItems()) {
                                for (ModifierItem mi : cartItem.getModifiers()) {
                                    if (mi.getId().equalsIgnoreCase(it2.getId())) {
                                        it.getDrinks().getModifierItems().get(it.getDrinks().getModifierItems().indexOf(it2)).getAttributes().setPrice(mi.getPrice());
                                        checkSizes = true;
                                        break;
                                    }
                                }
                                if (checkSizes) {
                                    break;
                                }
                            }
                        }
                        if (!checkSizes) {
//                            fries check
                            for (ModifierItem it2 : it.getFries().getModifierItems()) {
                                for (ModifierItem mi : cartItem.getModifiers()) {
                                    if (mi.getId().equalsIgnoreCase(it2.getId())) {
                                        it.getFries().getModifierItems().get(it.getFries().getModifierItems().indexOf(it2)).getAttributes().setPrice(mi.getPrice());
                                        checkSizes = true;
                                        break;
                                    }
                                }
                                if (checkSizes) {
                                    break;
                                }
                            }
                        }

                        if (!checkSizes) {
//                            for other modifiers
                            for (ModifierGroup it3 : it.getModifierGroups()) {
                                for (ModifierItem it2 : it3.getModifierItems()) {
                                    for (ModifierItem mi : cartItem.getModifiers()) {
                                        if (mi.getId().equalsIgnoreCase(it2.getId())) {
                                            List<ModifierItem> modifierItems = it.getModifierGroups().get(it.getModifierGroups().indexOf(it3)).getModifierItems();
                                            modifierItems.get(modifierItems.indexOf(it2)).getAttributes().setPrice(mi.getPrice());
                                            checkSizes = true;
                                            break;
                                        }
                                    }
                                    if (checkSizes) {
                                        break;
                                    }
                                }
                                if (checkSizes) {
                                    break;
                                }
                            }
                        }
                        // Set even if no price or modifier differed, and the break ends the cart
                        // scan, so only the first matching promotion entry is updated for this
                        // response item.
                        priceChanged = true;
                        break;
                    } else if (it.getId().equals(cartItem.getId())) {
//                        Normal item
                        it.setPrice(cartItem.getPrice(null));
                        it.getAttributes().setPrice(cartItem.getPrice(null));
                        priceChanged = true;
                    }
                }
            }
            if (priceChanged) {
                // Saved only when some entry matched; an empty items array saves nothing and does
                // not call showLoading.
                SessionCache.getInstance().saveCartMenuItems(presenter.cartItems);
                presenter.view.showLoading();
            }
            double mukafaaBalance = 0;
            // Without a loyalty object or amount, 0 is passed as the balance and no transaction
            // amount is saved.
            if (object.has("loyalty")) {
                JSONObject mukafaaObject = object.getJSONObject("loyalty");
                if (mukafaaObject.has("amount")) {
                    mukafaaBalance = mukafaaObject.getDouble("amount");
                    double amount = mukafaaObject.getDouble("amount");
                    SessionCache.getInstance().saveMukafaaTransactionAmount(amount);
                }
            }
            OrderData orderData = OrderData.parse(object);

            // The inclusive flag is true for a VAT type of "inclusive" in any letter case; the VAT
            // amount goes both formatted and raw.
            presenter.view.showVat(concept.getVatType().equalsIgnoreCase("inclusive"), PriceFormatter.format(orderData.getVatAmount()), orderData.getVatAmount());
            presenter.view.showTotals(orderData.getSubtotal(), orderData.getDiscount(), orderData.getTotal(), SessionCache.getInstance().getOrderType() == OrderType.DELIVERY, orderData.getDeliverCharge(), mukafaaBalance);
            if (orderData.getDiscount() > 0) {
                // The figure passed is subtotal plus delivery charge, for example 40 + 10 = 50,
                // not the discount itself.
                presenter.view.showDiscount(orderData.getSubtotal() + orderData.getDeliverCharge());
            }
            // An error key holding JSON null counts as no error.
            if (!object.has("error") || object.isNull("error")) {
                // A stored coupon is shown; the routing after the catch follows.
                if (SessionCache.getInstance().getCoupon()!=null){
                    presenter.onOrderReady();
                }
            } else {
                // This flag stops the routing after the catch.
                isErrorWithMessage = true;
                SessionCache.getInstance().saveCoupon(null);
                SessionCache.getInstance().savePromotion(null);
                SessionCache.getInstance().savePromotionMenuItem(null);
                presenter.view.showEmptyCart();
                presenter.pendingItems.clear();
                SessionCache.getInstance().saveDigitalCoupons("");
                SessionCache.getInstance().saveCampaignPromo(null);
                SessionCache.getInstance().saveCampaignPromotion(null);
                SessionCache.getInstance().saveCampaignPromotionMenuItem(null);
                presenter.view.showCampaignBanner(null);
                presenter.refreshCart();
                // Read last, after the cart and campaign state are reset; the error text is shown
                // through showStoreName.
                String message = object.getString("error");
                presenter.view.showStoreName(message);
            }

        } catch (Exception e) {
            // Any exception is swallowed, including a missing items array or a failed cast; the
            // progress is hidden and the routing below is skipped.
            e.printStackTrace();
            presenter.view.showOrderSummary();
            return;
        }
        // Runs once, on success; an error response or an exception routes nowhere.
        if (fromCheckout && !isErrorWithMessage) {
            // With upsell enabled, control goes to the presenter's payment flow; otherwise the
            // view opens payment directly.
            if (SessionCache.getInstance().isUpsellEnabled()) {
                presenter.openPaymentFlow();
            } else {
                presenter.view.openPayment();
            }
        } else if (!isErrorWithMessage){
            presenter.view.showOrderSummary();
        }
    }
}
