/*
 * Connects OrderActivity's view fields to the order layout in the constructor. Each statement
 * finds one required view by id under source, checks its class and stores it in the target's
 * field. The fields cover the header, status timeline and tracking, payment and points, the price
 * breakdown, table number, action buttons and two lists. Nothing is bound later, so every field is
 * set once the constructor returns.
 */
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

import butterknife.internal.Utils;

/**
 * Sets every bound field of OrderActivity from the view with the matching id, so activity_order must
 * contain all of them. Each quoted label names the field it fills.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Statements run top to bottom. findRequiredView throws IllegalStateException, quoting the
   * label, when an id is absent, and castView throws it when the view is of another class. A
   * failure stops here with the earlier fields set and the later ones still null.
   */
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    // Field and id names differ here: cart comes from track_layout and cartIcon from track_icon.
    // Renaming the id means changing the R.id reference in both places on the line; renaming the
    // field means changing the assignment and the label text.
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.track_layout, "field 'cart'"), R.id.track_layout, "field 'cart'", ConstraintLayout.class);
    target.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.track_icon, "field 'cartIcon'"), R.id.track_icon, "field 'cartIcon'", AppCompatImageView.class);
    // The class literal decides castView's return type. It must be the field's declared type or a
    // subtype, or the line does not compile.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.srl_refresh_order, "field 'swipeRefreshLayout'"), R.id.srl_refresh_order, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The header values (title, branch, type, promised time, payment status and method) are plain
    // TextViews. The layout may use any TextView subclass for them, since the cast accepts
    // subclasses.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'", TextView.class);
    target.branch = Utils.castView(Utils.findRequiredView(source, R.id.tv_branch, "field 'branch'"), R.id.tv_branch, "field 'branch'", TextView.class);
    target.type = Utils.castView(Utils.findRequiredView(source, R.id.tv_type, "field 'type'"), R.id.tv_type, "field 'type'", TextView.class);
    target.promisedTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_promised_time, "field 'promisedTime'"), R.id.tv_promised_time, "field 'promisedTime'", TextView.class);
    target.paymentStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment_status, "field 'paymentStatus'"), R.id.tv_payment_status, "field 'paymentStatus'", TextView.class);
    target.paymentMethod = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment, "field 'paymentMethod'"), R.id.tv_payment, "field 'paymentMethod'", TextView.class);
    // The redeemed-points number, bold copy and label, the mukafaa label and amount, and their two
    // LinearLayouts are all separate fields. Hiding a layout therefore leaves its children's
    // fields bound and still settable.
    target.redeemedPoints = Utils.castView(Utils.findRequiredView(source, R.id.tv_redeemed_points_number, "field 'redeemedPoints'"), R.id.tv_redeemed_points_number, "field 'redeemedPoints'", TextView.class);
    target.redeemedPointsBold = Utils.castView(Utils.findRequiredView(source, R.id.tv_redeemed_points_bold, "field 'redeemedPointsBold'"), R.id.tv_redeemed_points_bold, "field 'redeemedPointsBold'", TextView.class);
    target.redeemedPointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_redeemed_points_label, "field 'redeemedPointsLabel'"), R.id.tv_redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
    target.mukafaaLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_mukafaa, "field 'mukafaaLabel'"), R.id.tv_mukafaa, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaSar = Utils.castView(Utils.findRequiredView(source, R.id.tv_mukafaa_sar, "field 'mukafaaSar'"), R.id.tv_mukafaa_sar, "field 'mukafaaSar'", TextView.class);
    target.redeemedPointsLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_redeemed_points, "field 'redeemedPointsLayout'"), R.id.layout_redeemed_points, "field 'redeemedPointsLayout'", LinearLayout.class);
    target.mukafaaLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_mukafaa, "field 'mukafaaLayout'"), R.id.layout_mukafaa, "field 'mukafaaLayout'", LinearLayout.class);
    // Price breakdown: subtotal, discount with its label and container, delivery, total and tax
    // amount. The tax row's label and layout are bound at the very end, and both parts are
    // required.
    target.subtotal = Utils.castView(Utils.findRequiredView(source, R.id.sub_total, "field 'subtotal'"), R.id.sub_total, "field 'subtotal'", TextView.class);
    target.discount = Utils.castView(Utils.findRequiredView(source, R.id.discount, "field 'discount'"), R.id.discount, "field 'discount'", TextView.class);
    target.discountLabel = Utils.castView(Utils.findRequiredView(source, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", TextView.class);
    // discountContainer is the one camel-case id in this group. A rename of the layout id must
    // change this line too.
    target.discountContainer = Utils.castView(Utils.findRequiredView(source, R.id.discountContainer, "field 'discountContainer'"), R.id.discountContainer, "field 'discountContainer'", LinearLayout.class);
    target.delivery = Utils.castView(Utils.findRequiredView(source, R.id.delivery_charge, "field 'delivery'"), R.id.delivery_charge, "field 'delivery'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.tax = Utils.castView(Utils.findRequiredView(source, R.id.tax_charge, "field 'tax'"), R.id.tax_charge, "field 'tax'", TextView.class);
    // The four action buttons must be MaterialButtons. A plain Button with the same id still
    // compiles but throws at castView.
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.reorder = Utils.castView(Utils.findRequiredView(source, R.id.reorder, "field 'reorder'"), R.id.reorder, "field 'reorder'", MaterialButton.class);
    target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
    target.maps = Utils.castView(Utils.findRequiredView(source, R.id.maps, "field 'maps'"), R.id.maps, "field 'maps'", MaterialButton.class);
    // The status timeline list and the ordered-items list. Binding only stores them and sets no
    // adapter or layout manager.
    target.orderStatusesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_statuses, "field 'orderStatusesRecyclerView'"), R.id.rv_order_statuses, "field 'orderStatusesRecyclerView'", RecyclerView.class);
    target.menuItemsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu_items, "field 'menuItemsRecyclerView'"), R.id.rv_menu_items, "field 'menuItemsRecyclerView'", RecyclerView.class);
    // Label and container pairs for statuses, promised time, tracking and details. The containers
    // must be MaterialCardViews, so a plain CardView in the layout fails the cast.
    target.statusLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_statuses_label, "field 'statusLabel'"), R.id.order_statuses_label, "field 'statusLabel'", TextView.class);
    target.promisedTimeLabel = Utils.castView(Utils.findRequiredView(source, R.id.promised_time_label, "field 'promisedTimeLabel'"), R.id.promised_time_label, "field 'promisedTimeLabel'", TextView.class);
    target.statusContainer = Utils.castView(Utils.findRequiredView(source, R.id.order_statuses_container, "field 'statusContainer'"), R.id.order_statuses_container, "field 'statusContainer'", MaterialCardView.class);
    target.promisedTimeContainer = Utils.castView(Utils.findRequiredView(source, R.id.promised_time_container, "field 'promisedTimeContainer'"), R.id.promised_time_container, "field 'promisedTimeContainer'", MaterialCardView.class);
    target.trackLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_track_label, "field 'trackLabel'"), R.id.order_track_label, "field 'trackLabel'", TextView.class);
    target.trackContainer = Utils.castView(Utils.findRequiredView(source, R.id.order_track_container, "field 'trackContainer'"), R.id.order_track_container, "field 'trackContainer'", MaterialCardView.class);
    target.detailsLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_details_label, "field 'detailsLabel'"), R.id.order_details_label, "field 'detailsLabel'", TextView.class);
    target.detailsLayout = Utils.castView(Utils.findRequiredView(source, R.id.order_details_layout, "field 'detailsLayout'"), R.id.order_details_layout, "field 'detailsLayout'", MaterialCardView.class);
    target.branchLabel = Utils.castView(Utils.findRequiredView(source, R.id.branch_label, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
    target.typeLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_type_label, "field 'typeLabel'"), R.id.order_type_label, "field 'typeLabel'", TextView.class);
    target.itemsLabel = Utils.castView(Utils.findRequiredView(source, R.id.ordered_items_label, "field 'itemsLabel'"), R.id.ordered_items_label, "field 'itemsLabel'", TextView.class);
    target.itemsQuantityLabel = Utils.castView(Utils.findRequiredView(source, R.id.ordered_items_quantity_label, "field 'itemsQuantityLabel'"), R.id.ordered_items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
    target.priceLabel = Utils.castView(Utils.findRequiredView(source, R.id.price_label, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
    target.subtotalLabel = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
    target.deliveryLabel = Utils.castView(Utils.findRequiredView(source, R.id.delivery_charge_label, "field 'deliveryLabel'"), R.id.delivery_charge_label, "field 'deliveryLabel'", TextView.class);
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    target.paymentLabel = Utils.castView(Utils.findRequiredView(source, R.id.payment_details_label, "field 'paymentLabel'"), R.id.payment_details_label, "field 'paymentLabel'", TextView.class);
    // Payment and payment status each have a label and a MaterialCardView container, as does the
    // table number further down.
    target.paymentContainer = Utils.castView(Utils.findRequiredView(source, R.id.payment_details_container, "field 'paymentContainer'"), R.id.payment_details_container, "field 'paymentContainer'", MaterialCardView.class);
    target.paymentStatusLabel = Utils.castView(Utils.findRequiredView(source, R.id.payment_status_details_label, "field 'paymentStatusLabel'"), R.id.payment_status_details_label, "field 'paymentStatusLabel'", TextView.class);
    target.paymentStatusContainer = Utils.castView(Utils.findRequiredView(source, R.id.payment_status_details_container, "field 'paymentStatusContainer'"), R.id.payment_status_details_container, "field 'paymentStatusContainer'", MaterialCardView.class);
    target.paymentMethodLabel = Utils.castView(Utils.findRequiredView(source, R.id.payment_method_label, "field 'paymentMethodLabel'"), R.id.payment_method_label, "field 'paymentMethodLabel'", TextView.class);
    // Bound as NestedScrollView, so a plain ScrollView with this id fails the cast.
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.btnOpenLoyalty = Utils.castView(Utils.findRequiredView(source, R.id.btn_open_loyalty, "field 'btnOpenLoyalty'"), R.id.btn_open_loyalty, "field 'btnOpenLoyalty'", MaterialButton.class);
    // Table number label, value and card. All three are required even for orders without a table,
    // because every lookup here is findRequiredView.
    target.tableNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.label_table_number, "field 'tableNumberLabel'"), R.id.label_table_number, "field 'tableNumberLabel'", TextView.class);
    target.tableNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_table, "field 'tableNumber'"), R.id.tv_table, "field 'tableNumber'", TextView.class);
    target.tableNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.table_number_container, "field 'tableNumberContainer'"), R.id.table_number_container, "field 'tableNumberContainer'", MaterialCardView.class);
    target.tvPoints = Utils.castView(Utils.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
    // arrivedMessageLayout reads layout_mukafaa_points. The field name and the id are separate
    // names, so changing one does not change the other.
    target.arrivedMessageLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_mukafaa_points, "field 'arrivedMessageLayout'"), R.id.layout_mukafaa_points, "field 'arrivedMessageLayout'", LinearLayout.class);
    // The arrived button and its label use two id styles, iveArrived and ive_arrived_label. Both
    // must be present.
    target.iveArrived = Utils.castView(Utils.findRequiredView(source, R.id.iveArrived, "field 'iveArrived'"), R.id.iveArrived, "field 'iveArrived'", MaterialButton.class);
    target.iveArrivedLabel = Utils.castView(Utils.findRequiredView(source, R.id.ive_arrived_label, "field 'iveArrivedLabel'"), R.id.ive_arrived_label, "field 'iveArrivedLabel'", TextView.class);
    // vEarnPointsCard is bound from earn_pointsCard and must be a MaterialCardView.
    target.vEarnPointsCard = Utils.castView(Utils.findRequiredView(source, R.id.earn_pointsCard, "field 'vEarnPointsCard'"), R.id.earn_pointsCard, "field 'vEarnPointsCard'", MaterialCardView.class);
    // taxLabel comes from label_order_taxes and taxLayout from order_taxes. Together they complete
    // the tax row whose amount is bound with the price breakdown.
    target.taxLabel = Utils.castView(Utils.findRequiredView(source, R.id.label_order_taxes, "field 'taxLabel'"), R.id.label_order_taxes, "field 'taxLabel'", TextView.class);
    target.taxLayout = Utils.castView(Utils.findRequiredView(source, R.id.order_taxes, "field 'taxLayout'"), R.id.order_taxes, "field 'taxLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
    }
}
