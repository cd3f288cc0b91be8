/*
 * Merges the feedback already given for an order into the presenter's shared orders list of Rating
 * objects, which OrderHistoryCallback fills just before. The response's data array is read as
 * OrderFeedback entries and only the last one is used. Each Rating in the included array whose id
 * that feedback lists has its value copied onto a matching item in the list. After a parsed
 * response or an error, the presenter's view gets finishView.
 */
package app.orders;

import app.network.ResponseCallback;
import logging.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderFeedbackCallback implements ResponseCallback {
    public final OrderPresenterImpl presenter;

    @Override
    public final void onSuccess(Object obj) {
        ArrayList feedbacks = new ArrayList();
        try {
            // Going through toString lets the response arrive either as a JSONObject or as raw
            // JSON text.
            JSONObject jsonObject = new JSONObject(obj.toString());
            JSONArray data = jsonObject.optJSONArray("data");
            JSONArray included = jsonObject.optJSONArray("included");
            if (data != null) {
                feedbacks.addAll((Collection) new Gson().fromJson(data.toString(), new TypeToken<ArrayList<OrderFeedback>>() {}.getType()));
            }
            // With no feedback entries nothing is copied, but the view is still finished below.
            if (feedbacks.size() > 0) {
                OrderFeedback orderFeedback = (OrderFeedback) feedbacks.get(feedbacks.size() - 1);
                if (included != null) {
                    for (int i = 0; i < included.length(); i++) {
                        Rating rating = (Rating) new Gson().fromJson(included.getJSONObject(i).toString(), new TypeToken<Rating>() {}.getType());
                        // Example: if the last feedback lists ratings 5 and 7 and included holds
                        // 5, 6 and 7, only 5 and 7 are copied and 6 is skipped.
                        if (orderFeedback.getRatingIds().contains(rating.getId())) {
                            // Copy the given rating onto the first entry whose name matches its topic.
                            Iterator it = this.presenter.orders.iterator();
                            // The loop ends at the first match or when the list runs out; a rating
                            // with no match leaves the list unchanged.
                            while (true) {
                                if (it.hasNext()) {
                                    Rating existing = (Rating) it.next();
                                    if (rating.getAttributes().getTopic().equalsIgnoreCase(existing.getAttributes().getName())) {
                                        existing.getAttributes().setRating(rating.getAttributes().getRating());
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            OrderPresenterImpl orderPresenterImpl = this.presenter;
            OrderHistoryPresenter orderHistoryPresenter = orderPresenterImpl.view;
            orderPresenterImpl.order.getOrderStatus();
            ArrayList orders = this.presenter.orders;
            orderHistoryPresenter.finishView();
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure goes to onError, which still finishes the view; any ratings copied
            // before the failure stay in the list.
            onError(e.getMessage());
        }
    }

    @Override
    public final void onError(Object obj) {
        Logger.checkNotNull(obj);
        OrderPresenterImpl orderPresenterImpl = this.presenter;
        OrderHistoryPresenter orderHistoryPresenter = orderPresenterImpl.view;
        orderPresenterImpl.order.getOrderStatus();
        ArrayList orders = this.presenter.orders;
        orderHistoryPresenter.finishView();
    }

    public OrderFeedbackCallback(OrderPresenterImpl orderPresenterImpl) {
        this.presenter = orderPresenterImpl;
    }
}
