/*
 * Declares, as an MvpView, the cart screen's operations: messages and progress, list items and
 * their notes, totals, promo code and campaigns, followed by a second group of loading and
 * ordering calls. CheckoutView extends MvpPresenter with CartView as its type argument.
 */
package ordering;

import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mvp.MvpView;

public interface CartView extends MvpView {

    void showMessage(String message);
    void showDateRange(Calendar mindate, Calendar maxDate, boolean canAdd);
    void showRetry();
    void showMenu();
    void showSummary();
    void openCheckout();
    void openOrder(boolean newUser,boolean canAdd,String fName);
    void showCartEmpty();
    void resetCart();

    void setDeliveryMode(boolean canAdd);
    void showError();
    void showProgress();
    void hideLoading();

    void setLoading(boolean canAdd);
    void setCartCount(int count);

    void showCampaign(Campaign campaign);
    List<Campaign> getCampaigns();

    double getTotal();
    double getDiscount();
    String getPromoCode();
    void setPromoCode(String coupon);
    double getItemPrice(MenuItem item, int size);
    String getItemName(int location);
    ArrayList<MenuItem> getMenuItems();

    /**
     * Takes only a position; the later removeItem(boolean, int) overload adds a reprice flag, so
     * calls with an int alone resolve to this one.
     */
    void removeItem(int location);

    void setItemEnabled(boolean canAdd, int location);
    void setItemNote(int location,String note);
    void refreshTotals();

    void refreshList();
    void showEmpty();
    /**
     * Pairs a list position with a CartMenuItemViewHolder to fill.
     */
    void bindItemView(int position, CartMenuItemViewHolder holder);

    /**
     * Takes an int id rather than a location, unlike the other per-item methods here.
     */
    void setItemSelected(int id, boolean checked);

    int getCartSize();

    // The presenter's side, as CartFragment calls it.
    void loadCart();
    int getItemCount();
    void loadStoreDetails();
    void loadDeliveryDetails();
    double getMukafaaAmount();
    void loadCampaigns();
    void updateTotals();
    void updateVat();
    void updateItems();
    void applyCampaign(Campaign campaign);
    void refreshCampaign(boolean reload, boolean prompt, Campaign campaign);
    void resetPromoCode();
    void reloadCart();
    List<MenuItem> getCampaignItems();
    void addCampaignItem(int index);
    void checkCampaigns(boolean open);
    void placeOrder(String scheduleSlot);
    void removeItem(boolean reprice, int position);
    void applyPromoCode(String code);

}
