/*
 * Declares display calls for store, totals, VAT, discount, items, campaigns and payment, while
 * typing itself as an MvpPresenter over CartView. CartItemSyncConsumer and StoreStatusCallback
 * make calls through presenter.view that match these signatures.
 */
package ordering;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.List;

import mvp.MvpPresenter;

public interface CheckoutView extends MvpPresenter<CartView> {


    void showErrorMessage(String message);

    void showStore(Store store);

    /**
     * CartItemSyncConsumer passes whether the order type is delivery as the boolean, with the
     * loyalty balance last, 0 when absent.
     */
    void showTotals(double subtotal, double discount, double total, boolean canAdd, double deliveryCharge, double loyaltyAmount);

    void showProgressBar();

    void hideDiscount();

    void setStep(int progress);
    void showDiscount(double amount);

    /**
     * CartItemSyncConsumer uses it to show the error text from the server's response.
     */
    void showStoreName(String storeName);

    void showTitle(String storeName);

    void openPayment();
    void addItem(MenuItem item);
    void showLoading();
    void setSelectedTab(int position);
    void showVat(boolean vatsIncluded, CharSequence vat,double total);
    void showOrderSummary();;
    void setPhone(String phone);
    void showEmptyCart();
    void showPaymentError(String message);
    void showItems(List<MenuItem> cartItems, boolean checked, boolean canRemove);
    void showCampaigns(List<Campaign> campaigns,int tab);
    void removeItemAt(int location);
    void showDeliveryFee();
    void showAddress();
    void showNote(String note);
    void setAddressLabel(String addressLabel,boolean canAdd);
    void showCampaignBanner(Campaign campaign);
    void showCheckoutButton();
    void showRetryButton();
    void setQuantity(int size);
    void showOptions(List<String> options);
}
