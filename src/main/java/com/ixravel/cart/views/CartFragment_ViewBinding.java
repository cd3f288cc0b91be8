/*
 * Connects every view field of CartFragment to the view with its id in an inflated layout. The
 * fields cover the order type header, empty state, totals, promo code, price breakdown rows,
 * scheduling panel, campaign and promotional item, curbside vehicle details, order notes, table
 * number and the mukafaa group. Each line looks up an id under source, casts the view to the
 * field's declared widget class and assigns it. The assignments run in order inside one
 * constructor, so the first missing id or wrong type throws and the fields after it are never
 * assigned.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

/**
 * Holds no state of its own: every result is written straight into the target's fields, and the
 * instance serves only as the Unbinder handle.
 */
public class CartFragment_ViewBinding implements Unbinder {
  /**
   * source must be the inflated root that contains every id below. Utils.findRequiredView throws
   * IllegalStateException naming the field, such as field 'total', when an id is not found.
   * Utils.castView throws IllegalStateException when the found view is not an instance of the
   * expected class. A view is required even if the layout keeps it hidden.
   */
  public CartFragment_ViewBinding(CartFragment target, View source) {
    // The order type label and location are TextView fields, so any TextView subclass inflated at
    // these ids passes the cast.
    target.orderTypeLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", TextView.class);
    target.orderTypeLocation = Utils.castView(Utils.findRequiredView(source, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", TextView.class);
    // emptyTitle and emptyMessage read the search_empty_text ids, so field and id names differ;
    // renaming those layout ids breaks these lines at compile time through R.id.
    target.emptyTitle = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text, "field 'emptyTitle'"), R.id.search_empty_text, "field 'emptyTitle'", TextView.class);
    target.emptyMessage = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text_desc, "field 'emptyMessage'"), R.id.search_empty_text_desc, "field 'emptyMessage'", TextView.class);
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    // total and vat read total_price and total_vat_label; this vat is the label under the total
    // and is a different view from vatLabel and vatPrice in the price breakdown further down.
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'total'"), R.id.total_price, "field 'total'", TextView.class);
    target.vat = Utils.castView(Utils.findRequiredView(source, R.id.total_vat_label, "field 'vat'"), R.id.total_vat_label, "field 'vat'", TextView.class);
    // empty is bound as a LinearLayout, so the view at R.id.empty must be one or a subclass of it.
    target.empty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'", LinearLayout.class);
    target.goToMenu = Utils.castView(Utils.findRequiredView(source, R.id.go_to_menu, "field 'goToMenu'"), R.id.go_to_menu, "field 'goToMenu'", MaterialButton.class);
    // proceed is bound to the place_order id, not to an id named after the field.
    target.proceed = Utils.castView(Utils.findRequiredView(source, R.id.place_order, "field 'proceed'"), R.id.place_order, "field 'proceed'", MaterialButton.class);
    target.applyCode = Utils.castView(Utils.findRequiredView(source, R.id.apply_code, "field 'applyCode'"), R.id.apply_code, "field 'applyCode'", MaterialButton.class);
    // orderTypeContainer reads container_order_type_main, another name that differs from its id.
    target.orderTypeContainer = Utils.castView(Utils.findRequiredView(source, R.id.container_order_type_main, "field 'orderTypeContainer'"), R.id.container_order_type_main, "field 'orderTypeContainer'", LinearLayout.class);
    target.promoLayout = Utils.castView(Utils.findRequiredView(source, R.id.promo_layout, "field 'promoLayout'"), R.id.promo_layout, "field 'promoLayout'", CardView.class);
    // From here on, several fields are typed AppCompatTextView or AppCompatEditText; castView
    // succeeds only when the inflated view is an instance of that class, so changing a layout tag
    // at these ids can make binding throw.
    target.itemsInYourCart = Utils.castView(Utils.findRequiredView(source, R.id.items_in_your_cart_label, "field 'itemsInYourCart'"), R.id.items_in_your_cart_label, "field 'itemsInYourCart'", AppCompatTextView.class);
    target.promoCode = Utils.castView(Utils.findRequiredView(source, R.id.promo_code, "field 'promoCode'"), R.id.promo_code, "field 'promoCode'", AppCompatEditText.class);
    // cartsList must be a RecyclerView; its adapter and rows are not bound here.
    target.cartsList = Utils.castView(Utils.findRequiredView(source, R.id.carts_list, "field 'cartsList'"), R.id.carts_list, "field 'cartsList'", RecyclerView.class);
    target.promoTextLayout = Utils.castView(Utils.findRequiredView(source, R.id.promo_text_layout, "field 'promoTextLayout'"), R.id.promo_text_layout, "field 'promoTextLayout'", LinearLayout.class);
    target.offLabel = Utils.castView(Utils.findRequiredView(source, R.id.off_label, "field 'offLabel'"), R.id.off_label, "field 'offLabel'", AppCompatTextView.class);
    // dashed is taken as a plain View with no cast, so any widget at R.id.dashed is accepted.
    target.dashed = Utils.findRequiredView(source, R.id.dashed, "field 'dashed'");
    target.originalPrice = Utils.castView(Utils.findRequiredView(source, R.id.original_price, "field 'originalPrice'"), R.id.original_price, "field 'originalPrice'", AppCompatTextView.class);
    target.promoCodeText = Utils.castView(Utils.findRequiredView(source, R.id.promo_code_text, "field 'promoCodeText'"), R.id.promo_code_text, "field 'promoCodeText'", AppCompatTextView.class);
    // Each price breakdown row (delivery, subtotal, discount and VAT) binds a ConstraintLayout
    // container followed by its label and price views, in that order; one missing row id fails the
    // whole bind.
    target.deliveryLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'"), R.id.delivery_layout, "field 'deliveryLayout'", ConstraintLayout.class);
    target.deliveryLabel = Utils.castView(Utils.findRequiredView(source, R.id.delivery_label, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", AppCompatTextView.class);
    target.deliveryPrice = Utils.castView(Utils.findRequiredView(source, R.id.delivery_price, "field 'deliveryPrice'"), R.id.delivery_price, "field 'deliveryPrice'", AppCompatTextView.class);
    target.containerDetails = Utils.castView(Utils.findRequiredView(source, R.id.container_details, "field 'containerDetails'"), R.id.container_details, "field 'containerDetails'", CardView.class);
    target.subtotalLayout = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_layout, "field 'subtotalLayout'"), R.id.subtotal_layout, "field 'subtotalLayout'", ConstraintLayout.class);
    target.subtotalLabel = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", AppCompatTextView.class);
    target.subtotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_price, "field 'subtotalPrice'"), R.id.subtotal_price, "field 'subtotalPrice'", AppCompatTextView.class);
    target.discountLayout = Utils.castView(Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout'"), R.id.discount_layout, "field 'discountLayout'", ConstraintLayout.class);
    target.discountLabel = Utils.castView(Utils.findRequiredView(source, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", AppCompatTextView.class);
    target.discountPrice = Utils.castView(Utils.findRequiredView(source, R.id.discount_price, "field 'discountPrice'"), R.id.discount_price, "field 'discountPrice'", AppCompatTextView.class);
    target.vatLayout = Utils.castView(Utils.findRequiredView(source, R.id.vat_layout, "field 'vatLayout'"), R.id.vat_layout, "field 'vatLayout'", ConstraintLayout.class);
    target.vatLabel = Utils.castView(Utils.findRequiredView(source, R.id.vat_label, "field 'vatLabel'"), R.id.vat_label, "field 'vatLabel'", AppCompatTextView.class);
    target.vatPrice = Utils.castView(Utils.findRequiredView(source, R.id.vat_price, "field 'vatPrice'"), R.id.vat_price, "field 'vatPrice'", AppCompatTextView.class);
    // slidingPanel must be a SlidingUpPanelLayout from the sliding up panel library, and
    // contentMain a ConstraintLayout.
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.contentMain = Utils.castView(Utils.findRequiredView(source, R.id.content_main, "field 'contentMain'"), R.id.content_main, "field 'contentMain'", ConstraintLayout.class);
    // Scheduling fields: the chosen time text, an ImageView used as the remove control, and the
    // with_sched_layout CardView.
    target.schedTime = Utils.castView(Utils.findRequiredView(source, R.id.sched_time, "field 'schedTime'"), R.id.sched_time, "field 'schedTime'", TextView.class);
    target.removeSched = Utils.castView(Utils.findRequiredView(source, R.id.remove_sched, "field 'removeSched'"), R.id.remove_sched, "field 'removeSched'", ImageView.class);
    target.withSchedLayout = Utils.castView(Utils.findRequiredView(source, R.id.with_sched_layout, "field 'withSchedLayout'"), R.id.with_sched_layout, "field 'withSchedLayout'", CardView.class);
    target.slidingTitle = Utils.castView(Utils.findRequiredView(source, R.id.sliding_title, "field 'slidingTitle'"), R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
    // campaignLayout is a ConstraintLayout, while iconCampaign, bound further down, is a
    // FrameLayout.
    target.campaignLayout = Utils.castView(Utils.findRequiredView(source, R.id.campaign_layout, "field 'campaignLayout'"), R.id.campaign_layout, "field 'campaignLayout'", ConstraintLayout.class);
    target.campaignName = Utils.castView(Utils.findRequiredView(source, R.id.campaign_name, "field 'campaignName'"), R.id.campaign_name, "field 'campaignName'", TextView.class);
    target.campaignLabel = Utils.castView(Utils.findRequiredView(source, R.id.campaign_label, "field 'campaignLabel'"), R.id.campaign_label, "field 'campaignLabel'", TextView.class);
    // The promotional item group runs through promotionNotes: a FrameLayout root, an image, texts,
    // an ImageButton for delete and an EditText for notes. Every one of these ids must exist in
    // the fragment layout itself.
    target.promotionalItemLayout = Utils.castView(Utils.findRequiredView(source, R.id.promotional_item_layout, "field 'promotionalItemLayout'"), R.id.promotional_item_layout, "field 'promotionalItemLayout'", FrameLayout.class);
    target.imagePromotion = Utils.castView(Utils.findRequiredView(source, R.id.image_promotion, "field 'imagePromotion'"), R.id.image_promotion, "field 'imagePromotion'", ImageView.class);
    target.namePromotion = Utils.castView(Utils.findRequiredView(source, R.id.name_promotion, "field 'namePromotion'"), R.id.name_promotion, "field 'namePromotion'", TextView.class);
    target.totalPricePromotion = Utils.castView(Utils.findRequiredView(source, R.id.total_price_promotion, "field 'totalPricePromotion'"), R.id.total_price_promotion, "field 'totalPricePromotion'", TextView.class);
    target.modifierItemsPromotion = Utils.castView(Utils.findRequiredView(source, R.id.modifier_items_promotion, "field 'modifierItemsPromotion'"), R.id.modifier_items_promotion, "field 'modifierItemsPromotion'", TextView.class);
    target.promotionDelete = Utils.castView(Utils.findRequiredView(source, R.id.promotion_delete, "field 'promotionDelete'"), R.id.promotion_delete, "field 'promotionDelete'", ImageButton.class);
    target.promotionQuantity = Utils.castView(Utils.findRequiredView(source, R.id.promotion_quantity, "field 'promotionQuantity'"), R.id.promotion_quantity, "field 'promotionQuantity'", TextView.class);
    target.promotionNotesContainer = Utils.castView(Utils.findRequiredView(source, R.id.promotion_notes_container, "field 'promotionNotesContainer'"), R.id.promotion_notes_container, "field 'promotionNotesContainer'", LinearLayout.class);
    target.promotionNotes = Utils.castView(Utils.findRequiredView(source, R.id.promotion_notes, "field 'promotionNotes'"), R.id.promotion_notes, "field 'promotionNotes'", EditText.class);
    // Curbside fields: the description and change texts, the CardView, the plate number, and the
    // vehicle color and maker images.
    target.curbsideDesc = Utils.castView(Utils.findRequiredView(source, R.id.curbside_desc, "field 'curbsideDesc'"), R.id.curbside_desc, "field 'curbsideDesc'", TextView.class);
    target.changeVehicle = Utils.castView(Utils.findRequiredView(source, R.id.change_vehicle, "field 'changeVehicle'"), R.id.change_vehicle, "field 'changeVehicle'", TextView.class);
    target.curbsideLayout = Utils.castView(Utils.findRequiredView(source, R.id.curbside_layout, "field 'curbsideLayout'"), R.id.curbside_layout, "field 'curbsideLayout'", CardView.class);
    target.plateNumber = Utils.castView(Utils.findRequiredView(source, R.id.plate_number, "field 'plateNumber'"), R.id.plate_number, "field 'plateNumber'", TextView.class);
    // colorImageSelected and makerImage must be CircleImageView instances; makeOtherText reads
    // maker_other_text, whose spelling differs from the field name.
    target.colorImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.color_image_selected, "field 'colorImageSelected'"), R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    target.makerImage = Utils.castView(Utils.findRequiredView(source, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makeOtherText = Utils.castView(Utils.findRequiredView(source, R.id.maker_other_text, "field 'makeOtherText'"), R.id.maker_other_text, "field 'makeOtherText'", TextView.class);
    target.makerColor = Utils.castView(Utils.findRequiredView(source, R.id.maker_color, "field 'makerColor'"), R.id.maker_color, "field 'makerColor'", ConstraintLayout.class);
    // curbsideSpace, like dashed, is bound uncast as a plain View.
    target.curbsideSpace = Utils.findRequiredView(source, R.id.curbside_space, "field 'curbsideSpace'");
    target.stubImage = Utils.castView(Utils.findRequiredView(source, R.id.stubImage, "field 'stubImage'"), R.id.stubImage, "field 'stubImage'", ImageView.class);
    // widget is bound to the calendarView id and must be a MaterialCalendarView; datePicker must
    // be a SingleDateAndTimePicker.
    target.widget = Utils.castView(Utils.findRequiredView(source, R.id.calendarView, "field 'widget'"), R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.datePicker = Utils.castView(Utils.findRequiredView(source, R.id.date_picker, "field 'datePicker'"), R.id.date_picker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.pickADayLabel = Utils.castView(Utils.findRequiredView(source, R.id.pick_a_day_label, "field 'pickADayLabel'"), R.id.pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = Utils.castView(Utils.findRequiredView(source, R.id.pick_a_time_label, "field 'pickATimeLabel'"), R.id.pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
    // cancelButton is an AppCompatTextView while confirmButton is a MaterialButton, so the two
    // actions need different widget classes at their ids.
    target.cancelButton = Utils.castView(Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
    target.confirmButton = Utils.castView(Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'"), R.id.confirm_button, "field 'confirmButton'", MaterialButton.class);
    target.iconCampaign = Utils.castView(Utils.findRequiredView(source, R.id.icon_campaign, "field 'iconCampaign'"), R.id.icon_campaign, "field 'iconCampaign'", FrameLayout.class);
    // Order notes use a TextView label, a CardView and a plain EditText.
    target.orderNotesLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_notes_label, "field 'orderNotesLabel'"), R.id.order_notes_label, "field 'orderNotesLabel'", TextView.class);
    target.orderNotesCard = Utils.castView(Utils.findRequiredView(source, R.id.order_notes_card, "field 'orderNotesCard'"), R.id.order_notes_card, "field 'orderNotesCard'", CardView.class);
    target.orderNotes = Utils.castView(Utils.findRequiredView(source, R.id.order_notes, "field 'orderNotes'"), R.id.order_notes, "field 'orderNotes'", EditText.class);
    // The table number group is a CardView container with label and value TextViews.
    target.tableNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.table_number_container, "field 'tableNumberContainer'"), R.id.table_number_container, "field 'tableNumberContainer'", CardView.class);
    target.tableNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.table_number_label, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
    target.tableNumber = Utils.castView(Utils.findRequiredView(source, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
    // The mukafaa group binds a LinearLayout and three TextViews; mukafaaRemove is typed TextView,
    // not a button, so any TextView subclass passes.
    target.mukafaaLayout = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_layout, "field 'mukafaaLayout'"), R.id.mukafaa_layout, "field 'mukafaaLayout'", LinearLayout.class);
    target.mukafaaLabel = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_label, "field 'mukafaaLabel'"), R.id.mukafaa_label, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaRemove = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_remove, "field 'mukafaaRemove'"), R.id.mukafaa_remove, "field 'mukafaaRemove'", TextView.class);
    target.mukafaaSar = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_sar, "field 'mukafaaSar'"), R.id.mukafaa_sar, "field 'mukafaaSar'", TextView.class);
  }

  /**
   * Does nothing: no field is reset to null and no listener is removed, so the target keeps its
   * views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
