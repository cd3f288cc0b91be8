/*
 * Declares the order-history screen contract: progress and empty states, a title, order display,
 * cancel and finish, and loyalty-point lookups. For the order, menu-item and timeline lists, count
 * methods go with bind methods that fill a given view holder at a position.
 */
package app.orders;

import mvp.MvpView;

import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

public interface OrderHistoryView extends MvpView {
    void bindMenuItem(int position, OrderMenuItemViewHolder holder);

    void bindOrder(int position, OrderViewHolder holder);

    void bindTimeline(int position, int size, TimeLineViewHolder holder, boolean enabled);

    void cancel();

    void finishView();

    int getMenuItemCount(int position);

    int getOrderCount();

    LoyaltyPointsTransaction getPoints();

    int getTimelineCount();

    LoyaltyPointsTransaction getTransaction();

    void hideProgress();

    boolean isEmpty();

    void refreshList();

    void showEmpty();

    void showOrder(OrderHistory orderHistory);

    void showProgress();

    void showStatus(String status, int position, boolean first, boolean last);

    void showTitle(String title);
}
