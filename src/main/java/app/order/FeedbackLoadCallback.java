/*
 * Applies an order's saved feedback to the rating topics that OrderListCallback put in the
 * presenter's items. The response's data array becomes OrderFeedback objects and its included
 * array Rating objects. Each included rating whose id the last feedback lists sets the rating of
 * the first item whose name equals its topic, ignoring case. Success and error both end with
 * showEmptyOrders on the view.
 */
package app.order;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.Rating;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;

public final class FeedbackLoadCallback implements ResponseCallback
{
    public final OrderPresenterImpl presenter;

    public FeedbackLoadCallback(OrderPresenterImpl orderPresenterImpl)
    {
        presenter = orderPresenterImpl;
    }

    @Override
    public void onError(Object error)
    {
        Logger.logError(error);
        OrderDetailsView orderDetailsView = presenter.view;
        presenter.orderDetails.getOrderStatus();
        orderDetailsView.showEmptyOrders();
    }

    @Override
    public void onSuccess(Object response)
    {
        try
        {
            // A JSONException from parsing or from reading an included entry goes to onError with
            // its message, so the view still gets showEmptyOrders.
            JSONObject jSONObject = new JSONObject(response.toString());
            JSONArray jSONArray = jSONObject.optJSONArray("data");
            JSONArray jSONArray2 = jSONObject.optJSONArray("included");
            ArrayList arrayList = new ArrayList<>();
            if (jSONArray != null)
            {
                arrayList.addAll((Collection) new Gson().fromJson(jSONArray.toString(), new TypeToken<ArrayList<OrderFeedback>>() {}.getType()));
            }

            // Copy the ratings of the latest feedback onto the matching rating topics
            if (arrayList.size() > 0) {
                // Only the last element counts: with three feedback entries in data, ratings are
                // matched against the third entry's rating ids.
                OrderFeedback orderFeedback = (OrderFeedback) arrayList.get(arrayList.size() - 1);
                if (jSONArray2 != null) {
                    Iterator<Rating> iter;
                    for (int it = 0; it < jSONArray2.length(); it++) {
                        // Each included object is parsed separately; ids the last feedback does
                        // not list are skipped, leaving items untouched for ratings from other
                        // feedback.
                        Rating rating = (Rating) new Gson().fromJson(jSONArray2.getJSONObject(it).toString(), new TypeToken<Rating>() {}.getType());
                        if (orderFeedback.getRatingIds().contains(rating.getId())) {
                            iter = presenter.items.iterator();
                            while (iter.hasNext()) {
                                Rating next = iter.next();
                                if (rating.getAttributes().getTopic().equalsIgnoreCase(next.getAttributes().getName())) {
                                    next.getAttributes().setRating(rating.getAttributes().getRating());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            OrderDetailsView orderDetailsView = presenter.view;
            presenter.orderDetails.getOrderStatus();
            orderDetailsView.showEmptyOrders();
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
            onError(jsonException.getMessage());
        }
    }
}
