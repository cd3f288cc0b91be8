/*
 * First step of loading an order's ratings: the response's data array replaces the presenter's
 * shared orders list with Rating objects. Then the feedback request is issued with an
 * OrderFeedbackCallback, which merges given ratings into that same list. On failure the list is
 * left empty and the view is finished at once.
 */
package app.orders;

import app.network.ResponseCallback;
import logging.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderHistoryCallback implements ResponseCallback {
    public final OrderPresenterImpl presenter;

    @Override
    public final void onError(Object obj) {
        Logger.checkNotNull(obj);
        // Clearing first means a failed load does not show entries from an earlier response.
        this.presenter.orders.clear();
        OrderPresenterImpl orderPresenterImpl = this.presenter;
        OrderHistoryPresenter orderHistoryPresenter = orderPresenterImpl.view;
        orderPresenterImpl.order.getOrderStatus();
        ArrayList orders = this.presenter.orders;
        orderHistoryPresenter.finishView();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.presenter.orders.clear();
        try {
            JSONArray data = new JSONObject(obj.toString()).optJSONArray("data");
            // A body without a data array leaves the list empty but still goes on to fetch
            // feedback.
            if (data != null) {
                this.presenter.orders.addAll((Collection) new Gson().fromJson(data.toString(), new TypeToken<ArrayList<Rating>>() {}.getType()));
            }
            // Ratings are loaded; next fetch the feedback already given for this order.
            new OrdersApiCall().fetchFeedback(this.presenter.order.getId(), new OrderFeedbackCallback(this.presenter));
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    public OrderHistoryCallback(OrderPresenterImpl orderPresenterImpl) {
        this.presenter = orderPresenterImpl;
    }
}
