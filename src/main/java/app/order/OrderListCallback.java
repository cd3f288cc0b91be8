/*
 * Loads rating topics into the presenter's items, then requests the order's feedback, which
 * FeedbackLoadCallback applies to those items. Items is cleared at the start of both success and
 * error, so a failed load leaves it empty rather than holding earlier topics. The error path then
 * calls showEmptyOrders.
 */
package app.order;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Rating;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;

public final class OrderListCallback implements ResponseCallback
{
    public final OrderPresenterImpl presenter;

    public OrderListCallback(OrderPresenterImpl orderPresenterImpl)
    {
        presenter = orderPresenterImpl;
    }

    @Override
    public void onError(Object error)
    {
        Logger.logError(error);
        presenter.items.clear();
        OrderDetailsView orderDetailsView = presenter.view;
        presenter.orderDetails.getOrderStatus();
        orderDetailsView.showEmptyOrders();
    }

    @Override
    public void onSuccess(Object response)
    {
        presenter.items.clear();
        try
        {
            JSONArray jSONArray = new JSONObject(response.toString()).optJSONArray("data");
            if (jSONArray != null)
            {
                presenter.items.addAll((Collection) new Gson().fromJson(jSONArray.toString(), new TypeToken<ArrayList<Rating>>() {}.getType()));
            }
            OrderPresenterImpl orderPresenterImpl = presenter;
            // The request is chained here so feedback is applied only after items holds the parsed
            // topics. It is sent even when data was absent and items is empty.
            new OrdersApiCall().getOrderFeedback(orderPresenterImpl.orderDetails.getId(), new FeedbackLoadCallback(orderPresenterImpl));
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
            onError(jsonException.getMessage());
        }
    }
}
