package com.ixravel.history.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import e2.c_2;

/**
 * Sets every bound field of OrderActivity from the view with the matching id, so activity_order must
 * contain all of them. Each quoted label names the field it fills.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    target.cart = c_2.a(c_2.b(source, R.id.track_layout, "field 'cart'"), R.id.track_layout, "field 'cart'", ConstraintLayout.class);
    target.cartIcon = c_2.a(c_2.b(source, R.id.track_icon, "field 'cartIcon'"), R.id.track_icon, "field 'cartIcon'", AppCompatImageView.class);
    target.swipeRefreshLayout = c_2.a(c_2.b(source, R.id.srl_refresh_order, "field 'swipeRefreshLayout'"), R.id.srl_refresh_order, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = c_2.a(c_2.b(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'", TextView.class);
    target.branch = c_2.a(c_2.b(source, R.id.tv_branch, "field 'branch'"), R.id.tv_branch, "field 'branch'", TextView.class);
    target.type = c_2.a(c_2.b(source, R.id.tv_type, "field 'type'"), R.id.tv_type, "field 'type'", TextView.class);
    target.promisedTime = c_2.a(c_2.b(source, R.id.tv_promised_time, "field 'promisedTime'"), R.id.tv_promised_time, "field 'promisedTime'", TextView.class);
    target.paymentStatus = c_2.a(c_2.b(source, R.id.tv_payment_status, "field 'paymentStatus'"), R.id.tv_payment_status, "field 'paymentStatus'", TextView.class);
    target.paymentMethod = c_2.a(c_2.b(source, R.id.tv_payment, "field 'paymentMethod'"), R.id.tv_payment, "field 'paymentMethod'", TextView.class);
    target.redeemedPoints = c_2.a(c_2.b(source, R.id.tv_redeemed_points_number, "field 'redeemedPoints'"), R.id.tv_redeemed_points_number, "field 'redeemedPoints'", TextView.class);
    target.redeemedPointsBold = c_2.a(c_2.b(source, R.id.tv_redeemed_points_bold, "field 'redeemedPointsBold'"), R.id.tv_redeemed_points_bold, "field 'redeemedPointsBold'", TextView.class);
    target.redeemedPointsLabel = c_2.a(c_2.b(source, R.id.tv_redeemed_points_label, "field 'redeemedPointsLabel'"), R.id.tv_redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
    target.mukafaaLabel = c_2.a(c_2.b(source, R.id.tv_mukafaa, "field 'mukafaaLabel'"), R.id.tv_mukafaa, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaSar = c_2.a(c_2.b(source, R.id.tv_mukafaa_sar, "field 'mukafaaSar'"), R.id.tv_mukafaa_sar, "field 'mukafaaSar'", TextView.class);
    target.redeemedPointsLayout = c_2.a(c_2.b(source, R.id.layout_redeemed_points, "field 'redeemedPointsLayout'"), R.id.layout_redeemed_points, "field 'redeemedPointsLayout'", LinearLayout.class);
    target.mukafaaLayout = c_2.a(c_2.b(source, R.id.layout_mukafaa, "field 'mukafaaLayout'"), R.id.layout_mukafaa, "field 'mukafaaLayout'", LinearLayout.class);
    target.subtotal = c_2.a(c_2.b(source, R.id.sub_total, "field 'subtotal'"), R.id.sub_total, "field 'subtotal'", TextView.class);
    target.discount = c_2.a(c_2.b(source, R.id.discount, "field 'discount'"), R.id.discount, "field 'discount'", TextView.class);
    target.discountLabel = c_2.a(c_2.b(source, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", TextView.class);
    target.discountContainer = c_2.a(c_2.b(source, R.id.discountContainer, "field 'discountContainer'"), R.id.discountContainer, "field 'discountContainer'", LinearLayout.class);
    target.delivery = c_2.a(c_2.b(source, R.id.delivery_charge, "field 'delivery'"), R.id.delivery_charge, "field 'delivery'", TextView.class);
    target.total = c_2.a(c_2.b(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.tax = c_2.a(c_2.b(source, R.id.tax_charge, "field 'tax'"), R.id.tax_charge, "field 'tax'", TextView.class);
    target.back = c_2.a(c_2.b(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.reorder = c_2.a(c_2.b(source, R.id.reorder, "field 'reorder'"), R.id.reorder, "field 'reorder'", MaterialButton.class);
    target.cancel = c_2.a(c_2.b(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
    target.maps = c_2.a(c_2.b(source, R.id.maps, "field 'maps'"), R.id.maps, "field 'maps'", MaterialButton.class);
    target.orderStatusesRecyclerView = c_2.a(c_2.b(source, R.id.rv_order_statuses, "field 'orderStatusesRecyclerView'"), R.id.rv_order_statuses, "field 'orderStatusesRecyclerView'", RecyclerView.class);
    target.menuItemsRecyclerView = c_2.a(c_2.b(source, R.id.rv_menu_items, "field 'menuItemsRecyclerView'"), R.id.rv_menu_items, "field 'menuItemsRecyclerView'", RecyclerView.class);
    target.statusLabel = c_2.a(c_2.b(source, R.id.order_statuses_label, "field 'statusLabel'"), R.id.order_statuses_label, "field 'statusLabel'", TextView.class);
    target.promisedTimeLabel = c_2.a(c_2.b(source, R.id.promised_time_label, "field 'promisedTimeLabel'"), R.id.promised_time_label, "field 'promisedTimeLabel'", TextView.class);
    target.statusContainer = c_2.a(c_2.b(source, R.id.order_statuses_container, "field 'statusContainer'"), R.id.order_statuses_container, "field 'statusContainer'", MaterialCardView.class);
    target.promisedTimeContainer = c_2.a(c_2.b(source, R.id.promised_time_container, "field 'promisedTimeContainer'"), R.id.promised_time_container, "field 'promisedTimeContainer'", MaterialCardView.class);
    target.trackLabel = c_2.a(c_2.b(source, R.id.order_track_label, "field 'trackLabel'"), R.id.order_track_label, "field 'trackLabel'", TextView.class);
    target.trackContainer = c_2.a(c_2.b(source, R.id.order_track_container, "field 'trackContainer'"), R.id.order_track_container, "field 'trackContainer'", MaterialCardView.class);
    target.detailsLabel = c_2.a(c_2.b(source, R.id.order_details_label, "field 'detailsLabel'"), R.id.order_details_label, "field 'detailsLabel'", TextView.class);
    target.detailsLayout = c_2.a(c_2.b(source, R.id.order_details_layout, "field 'detailsLayout'"), R.id.order_details_layout, "field 'detailsLayout'", MaterialCardView.class);
    target.branchLabel = c_2.a(c_2.b(source, R.id.branch_label, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
    target.typeLabel = c_2.a(c_2.b(source, R.id.order_type_label, "field 'typeLabel'"), R.id.order_type_label, "field 'typeLabel'", TextView.class);
    target.itemsLabel = c_2.a(c_2.b(source, R.id.ordered_items_label, "field 'itemsLabel'"), R.id.ordered_items_label, "field 'itemsLabel'", TextView.class);
    target.itemsQuantityLabel = c_2.a(c_2.b(source, R.id.ordered_items_quantity_label, "field 'itemsQuantityLabel'"), R.id.ordered_items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
    target.priceLabel = c_2.a(c_2.b(source, R.id.price_label, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
    target.subtotalLabel = c_2.a(c_2.b(source, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
    target.deliveryLabel = c_2.a(c_2.b(source, R.id.delivery_charge_label, "field 'deliveryLabel'"), R.id.delivery_charge_label, "field 'deliveryLabel'", TextView.class);
    target.totalLabel = c_2.a(c_2.b(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    target.paymentLabel = c_2.a(c_2.b(source, R.id.payment_details_label, "field 'paymentLabel'"), R.id.payment_details_label, "field 'paymentLabel'", TextView.class);
    target.paymentContainer = c_2.a(c_2.b(source, R.id.payment_details_container, "field 'paymentContainer'"), R.id.payment_details_container, "field 'paymentContainer'", MaterialCardView.class);
    target.paymentStatusLabel = c_2.a(c_2.b(source, R.id.payment_status_details_label, "field 'paymentStatusLabel'"), R.id.payment_status_details_label, "field 'paymentStatusLabel'", TextView.class);
    target.paymentStatusContainer = c_2.a(c_2.b(source, R.id.payment_status_details_container, "field 'paymentStatusContainer'"), R.id.payment_status_details_container, "field 'paymentStatusContainer'", MaterialCardView.class);
    target.paymentMethodLabel = c_2.a(c_2.b(source, R.id.payment_method_label, "field 'paymentMethodLabel'"), R.id.payment_method_label, "field 'paymentMethodLabel'", TextView.class);
    target.nestedScrollView = c_2.a(c_2.b(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.btnOpenLoyalty = c_2.a(c_2.b(source, R.id.btn_open_loyalty, "field 'btnOpenLoyalty'"), R.id.btn_open_loyalty, "field 'btnOpenLoyalty'", MaterialButton.class);
    target.tableNumberLabel = c_2.a(c_2.b(source, R.id.label_table_number, "field 'tableNumberLabel'"), R.id.label_table_number, "field 'tableNumberLabel'", TextView.class);
    target.tableNumber = c_2.a(c_2.b(source, R.id.tv_table, "field 'tableNumber'"), R.id.tv_table, "field 'tableNumber'", TextView.class);
    target.tableNumberContainer = c_2.a(c_2.b(source, R.id.table_number_container, "field 'tableNumberContainer'"), R.id.table_number_container, "field 'tableNumberContainer'", MaterialCardView.class);
    target.tvPoints = c_2.a(c_2.b(source, R.id.tvPoints, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.arrivedMessageLayout = c_2.a(c_2.b(source, R.id.layout_mukafaa_points, "field 'arrivedMessageLayout'"), R.id.layout_mukafaa_points, "field 'arrivedMessageLayout'", LinearLayout.class);
    target.iveArrived = c_2.a(c_2.b(source, R.id.iveArrived, "field 'iveArrived'"), R.id.iveArrived, "field 'iveArrived'", MaterialButton.class);
    target.iveArrivedLabel = c_2.a(c_2.b(source, R.id.ive_arrived_label, "field 'iveArrivedLabel'"), R.id.ive_arrived_label, "field 'iveArrivedLabel'", TextView.class);
    target.vEarnPointsCard = c_2.a(c_2.b(source, R.id.earn_pointsCard, "field 'vEarnPointsCard'"), R.id.earn_pointsCard, "field 'vEarnPointsCard'", MaterialCardView.class);
    target.taxLabel = c_2.a(c_2.b(source, R.id.label_order_taxes, "field 'taxLabel'"), R.id.label_order_taxes, "field 'taxLabel'", TextView.class);
    target.taxLayout = c_2.a(c_2.b(source, R.id.order_taxes, "field 'taxLayout'"), R.id.order_taxes, "field 'taxLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
    }
}
