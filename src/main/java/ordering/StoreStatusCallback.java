/*
 * Checks the store status returned by the server. If the store is open for the current order type,
 * the presenter opens the order; otherwise, and on failure, the view's title becomes the
 * translated store_is_closed text.
 */
package ordering;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import app.prefs.SessionCache;
import yg.ResponseCallback;

public final class StoreStatusCallback implements ResponseCallback{
    public final CartPresenter presenter;
    /**
     * Passed unchanged as the last argument of presenter.openOrder.
     */
    public final String mode;

    public StoreStatusCallback(CartPresenter presenter, String mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onFailure(Object data) {
        Logger.error(data);
        presenter.view.showTitle(SessionCache.getInstance().translate("store_is_closed"));
    }

    @Override
    public void onSuccess(Object data) {
        // Unlike the other callbacks here, the response arrives as a JSONObject and is cast, not
        // parsed from a string.
        JSONObject response = (JSONObject) data;
        try {
            JSONObject object = response.getJSONObject("data");
            OrderType orderType = SessionCache.getInstance().getOrderType();
            Store store = Store.parseStore(object);
            // A delivery order needs the store open for delivery; the other order types need it open for pickup.
            if (orderType == OrderType.DELIVERY ? store.getAttributes().getOpenDeliver() : store.getAttributes().getOpenPickup()) {
                presenter.openOrder(false, true, mode);
            } else {
                presenter.view.showTitle(SessionCache.getInstance().translate("store_is_closed"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Routing a parse error through onFailure logs it and shows the closed title, the same
            // as a failed call.
            onFailure(e);
        }
    }
}
