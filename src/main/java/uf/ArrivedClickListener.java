/*
 * Handles a tap on the arrived button of an order screen. It shows a loading dialog and sends the
 * order id to OrdersApiCall.notifyArrived. On success it refreshes the OrderActivity; on failure
 * it shows an error message.
 */
package uf;

import android.view.View;

import com.ixravel.history.views.OrderActivity;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.OrderDetails;

import account.AccountPresenterImpl;
import api.ResponseCallback;
import app.prefs.SessionCache;

/** "I've arrived" of a curbside order: tells the store, then the screen shows that the crew knows. */
public class ArrivedClickListener implements View.OnClickListener {
    public final OrderActivity activity;
    public final OrderDetails order;

    public ArrivedClickListener(OrderActivity activity, OrderDetails order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        activity.showLoadingDialog();
        new OrdersApiCall().notifyArrived(order.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                activity.refresh();
            }

            @Override
            public void onError(Object data) {
                // The message comes from AccountPresenterImpl.errorDetail, given the translated
                // "an_error_occurred" text (or its English default) as the fallback.
                activity.showMessage(AccountPresenterImpl.errorDetail(data, SessionCache.getInstance().translateOrDefault("an_error_occurred", "An error occurred")));
            }
        });
    }
}
