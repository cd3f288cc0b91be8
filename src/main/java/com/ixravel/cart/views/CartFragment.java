/*
 * Drives the cart screen: a presenter created in onCreate loads the cart and reports back through
 * the CheckoutView callbacks, which fill prices, campaign banners, order-type labels, curbside car
 * details and schedule text. Click listeners and dialogs send user actions back to the presenter
 * or to MainActivity. Most shared state lives in SessionCache (order type, store, campaign,
 * notes), while a few fields here carry flow between callbacks: suppressPrompt keeps the campaigns
 * dialog from reopening right after the user acted, awaitingCart makes the next showItems place
 * the order, and asap with the scheduled fields decides whether schedule extras go to the next
 * screen. Activity calls cast getActivity() inside try blocks, so a missing or differently typed
 * activity only skips that step.
 */
package com.ixravel.cart.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import adapters.CartAdapter;

import be.o_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;
import com.ixravel.upsell.UpsellActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dates.ScheduleFormatter;

import app.datepicker.AvailableDatesStyler;
import datepicker.SelectedDayDecorator;
import datepicker.UnavailableDatesDecorator;

import de.hdodenhof.circleimageview.CircleImageView;

import f.m_2;

import constants.AppConstants;

import fonts.AppFonts;

import fragments.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.threeten.bp.LocalDate;

import ordering.CartPresenter;
import ordering.CartView;
import ordering.CheckoutView;

import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.DimenUtils;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.prefs.TransitionAnimations;

import theme.ThemeColors;
import ui.ButtonStyler;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import androidx.core.content.ContextCompat;

public class CartFragment extends BaseFragment implements CheckoutView, o_2 {
    /**
     * True while no time slot is committed; updateScheduleLabel clears it and clearSchedule sets
     * it back, and only when it is false do openPayment and showAddress add the schedule extras.
     */
    public boolean asap = true;
    /**
     * Set by hideDiscount before the order-type screen opens; the next showItems consumes it and,
     * if an order type is then set, places the order with scheduleSlot.
     */
    public boolean awaitingCart = false;
    /**
     * Set right after the user acts on a campaign, promo item or cart item, so the reload that
     * follows skips the campaigns prompt; showItems resets it after checking it, and showCampaigns
     * resets it when it skips the dialog.
     */
    public boolean suppressPrompt = false;
    /**
     * scheduledTime holds the picker's current time and starts at defaultDate, the moment
     * setupDatePicker ran; scheduledDate is the committed copy sent to the next screen.
     */
    public Date scheduledDate, defaultDate,scheduledTime;
    @BindView(R.id.original_price)
    public AppCompatTextView originalPrice;
    @BindView(R.id.total_price)
    public TextView total;
    @BindView(R.id.subtotal_price)
    public AppCompatTextView subtotalPrice;
    @BindView(R.id.subtotal_label)
    public AppCompatTextView subtotalLabel;
    @BindView(R.id.vat_label)
    public AppCompatTextView vatLabel;
    @BindView(R.id.delivery_label)
    public AppCompatTextView deliveryLabel;
    @BindView(R.id.vat_price)
    public AppCompatTextView vatPrice;
    @BindView(R.id.delivery_price)
    public AppCompatTextView deliveryPrice;
    @BindView(R.id.discount_price)
    public AppCompatTextView discountPrice;
    @BindView(R.id.sched_time)
    public TextView schedTime;
    @BindView(R.id.remove_sched)
    public ImageView removeSched;
    @BindView(R.id.with_sched_layout)
    public CardView withSchedLayout;
    @BindView(R.id.mukafaa_layout)
    public LinearLayout mukafaaLayout;
    @BindView(R.id.mukafaa_label)
    public TextView mukafaaLabel;
    @BindView(R.id.mukafaa_sar)
    public TextView mukafaaSar;
    @BindView(R.id.mukafaa_remove)
    public TextView mukafaaRemove;
    @BindView(R.id.cancel_button)
    public AppCompatTextView cancelButton;
    @BindView(R.id.vat_layout)
    public ConstraintLayout vatLayout;
    @BindView(R.id.discount_layout)
    public ConstraintLayout discountLayout;
    @BindView(R.id.delivery_layout)
    public ConstraintLayout deliveryLayout;
    @BindView(R.id.subtotal_layout)
    public ConstraintLayout subtotalLayout;
    @BindView(R.id.calendarView)
    public MaterialCalendarView widget;
    @BindView(R.id.content_main)
    public ConstraintLayout contentMain;
    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.confirm_button)
    public MaterialButton confirmButton;
    @BindView(R.id.dashed)
    public View dashed;
    @BindView(R.id.curbside_space)
    public View curbsideSpace;
    @BindView(R.id.date_picker)
    public SingleDateAndTimePicker datePicker;
    @BindView(R.id.change_vehicle)
    public TextView changeVehicle;
    @BindView(R.id.color_image_selected)
    public CircleImageView colorImageSelected;
    @BindView(R.id.plate_number)
    public TextView plateNumber;
    @BindView(R.id.maker_other_text)
    public TextView makeOtherText;
    @BindView(R.id.maker_image)
    public CircleImageView makerImage;
    @BindView(R.id.maker_color)
    public ConstraintLayout makerColor;
    @BindView(R.id.curbside_desc)
    public TextView curbsideDesc;
    @BindView(R.id.curbside_layout)
    public CardView curbsideLayout;
    @BindView(R.id.promotion_delete)
    public ImageButton promotionDelete;
    @BindView(R.id.promo_text_layout)
    public LinearLayout promoTextLayout;
    @BindView(R.id.promotion_notes)
    public EditText promotionNotes;
    @BindView(R.id.promotion_notes_container)
    public LinearLayout promotionNotesContainer;
    @BindView(R.id.order_notes)
    public EditText orderNotes;
    @BindView(R.id.order_type_label)
    public TextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    public TextView orderTypeLocation;
    @BindView(R.id.container_order_type_main)
    public LinearLayout orderTypeContainer;
    @BindView(R.id.total_price_promotion)
    public TextView totalPricePromotion;
    @BindView(R.id.items_in_your_cart_label)
    public AppCompatTextView itemsInYourCart;
    @BindView(R.id.search_empty_text)
    public TextView emptyTitle;
    @BindView(R.id.search_empty_text_desc)
    public TextView emptyMessage;
    @BindView(R.id.go_to_menu)
    public MaterialButton goToMenu;
    @BindView(R.id.table_number_container)
    public CardView tableNumberContainer;
    @BindView(R.id.table_number)
    public TextView tableNumber;
    @BindView(R.id.table_number_label)
    public TextView tableNumberLabel;
    @BindView(R.id.place_order)
    public MaterialButton proceed;
    @BindView(R.id.order_notes_card)
    public CardView orderNotesCard;
    @BindView(R.id.order_notes_label)
    public TextView orderNotesLabel;
    @BindView(R.id.sliding_title)
    public AppCompatTextView slidingTitle;
    @BindView(R.id.empty)
    public LinearLayout empty;
    @BindView(R.id.carts_list)
    public RecyclerView cartsList;
    @BindView(R.id.total_label)
    public TextView totalLabel;
    @BindView(R.id.campaign_name)
    public TextView campaignName;
    @BindView(R.id.campaign_label)
    public TextView campaignLabel;
    @BindView(R.id.icon_campaign)
    public FrameLayout iconCampaign;
    @BindView(R.id.campaign_layout)
    public ConstraintLayout campaignLayout;
    @BindView(R.id.discount_label)
    public AppCompatTextView discountLabel;
    @BindView(R.id.off_label)
    public AppCompatTextView offLabel;
    @BindView(R.id.total_vat_label)
    public TextView vat;
    @BindView(R.id.name_promotion)
    public TextView namePromotion;
    @BindView(R.id.modifier_items_promotion)
    public TextView modifierItemsPromotion;
    @BindView(R.id.pick_a_day_label)
    public AppCompatTextView pickADayLabel;
    @BindView(R.id.pick_a_time_label)
    public AppCompatTextView pickATimeLabel;
    @BindView(R.id.image_promotion)
    public ImageView imagePromotion;
    @BindView(R.id.promo_code)
    public AppCompatEditText promoCode;
    @BindView(R.id.promo_code_text)
    public AppCompatTextView promoCodeText;
    @BindView(R.id.promotion_quantity)
    public TextView promotionQuantity;
    @BindView(R.id.container_details)
    public CardView containerDetails;
    @BindView(R.id.promotional_item_layout)
    public FrameLayout promotionalItemLayout;
    @BindView(R.id.apply_code)
    public MaterialButton applyCode;
    @BindView(R.id.promo_layout)
    public CardView promoLayout;
    @BindView(R.id.stubImage)
    public ImageView stubImage;
    /**
     * Built in setupViews from stubImage's drawable; O0 writes the picked day into its
     * selectedDate.
     */
    public SelectedDayDecorator stubDecorator;
    public AlertDialog alertDialog;
    /**
     * Raw amount from the last showTotals, passed as "totalPrice" to PaymentActivity or
     * UpsellActivity; it is stored before negative amounts are clamped to zero for display.
     */
    public double totalPrice;
    public UnavailableDatesDecorator unavailableDatesDecorator;
    /**
     * The campaigns dialog currently or last shown; showCampaigns updates it in place while it is
     * showing, and onDestroy drops it.
     */
    public CampaignsDialog schedulerDialog;
    /**
     * Day committed for the scheduled order; null means no schedule, and setupViews calls
     * onCartOpened only while it is null.
     */
    public String scheduledDay;
    public CartView presenter;
    /**
     * Slot text committed in showErrorMessage and passed to presenter.placeOrder; cleared by
     * clearSchedule.
     */
    public String scheduleSlot;
    /**
     * Day picked on the calendar, as a string; setupViews starts it at today, the schedule label
     * formats it, and it becomes scheduledDay when committed.
     */
    public String selectedDay;
    public CartAdapter cartAdapter;
    /**
     * Kept so addItem can detach the previous promotion watcher before showing another item's
     * notes.
     */
    private TextWatcher promotionNotesWatcher;
    /**
     * Cleared when the sliding panel collapses or hides.
     */
    public boolean panelExpanded;
    public static final int DEFAULT_VALUE = 0;

    public interface DialogListener {
        void onDialogResult(boolean confirmed, int position);
    }

    /**
     * Only pickup, dine-in and NONE change the labels here; delivery and curbside keep whatever
     * refreshOrderSummary or setPhone last wrote, and nothing happens before the views are bound.
     */
    @Override
    public final void showStore(Store store) {
        if (orderTypeLabel != null) {
            switch (SessionCache.getInstance().getOrderType()) {
                case PICKUP:
                    // Without a selected store the heading falls back to the select-order-type
                    // prompt and the placeholder address text.
                    if (SessionCache.getInstance().getSelectedStore() != null) {
                        orderTypeLabel.setText(SessionCache.getInstance().getTranslation("pickup_from_caps"));
                        orderTypeLocation.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                    } else {
                        ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                case DELIVERY:
                    break;
                case DINE_IN:
                    if (SessionCache.getInstance().getSelectedStore() != null) {
                        orderTypeLabel.setText(SessionCache.getInstance().getTranslation("dine_in_at_caps"));
                        orderTypeLocation.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                    } else {
                        ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                case CURBSIDE:
                    break;
                case NONE:
                    ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                    orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    break;
            }
        }
    }

    /**
     * Shows the OrderDialogFragment and then commits the schedule: the picked day and time become
     * scheduledDay and scheduledDate, message becomes scheduleSlot, and the label is rebuilt,
     * which also turns asap off.
     */
    @Override
    public final void showErrorMessage(String message) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                OrderDialogFragment dialog = new OrderDialogFragment(true);
                dialog.show(activity.getSupportFragmentManager(), "OrderDialogFragment");


                updateScheduleLabel();
                // updateScheduleLabel reads selectedDay and scheduledTime, so the label shows the
                // picker's values; these copies are what openPayment, showAddress and placeOrder
                // read.
                scheduledDay = selectedDay;
                scheduledDate = scheduledTime;
                scheduleSlot = message;
                updateScheduleLabel();

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Resets the promo area: the presenter drops its code, the discount and original-price rows
     * hide, and the code field is emptied, re-enabled and shown, with its button relabelled back
     * to apply.
     */
    @Override
    public final void showEmptyCart() {
        originalPrice.setVisibility(View.GONE);
        dashed.setVisibility(View.GONE);
        promoTextLayout.setVisibility(View.GONE);
        presenter.resetPromoCode();
        discountLayout.setVisibility(View.GONE);
        promoCode.setText("");
        promoCode.setVisibility(View.VISIBLE);
        promoCodeText.setVisibility(View.GONE);
        promoCodeText.setText("");
        promoCode.setEnabled(true);
        ButtonStyler.setTranslatedText("apply_code", "APPLY CODE", applyCode);
    }

    /**
     * Fills the totals card. Mukafaa gets its own negative row and is subtracted from
     * discountTotal, so the discount row shows only the rest: discountTotal 10 and
     * mukafaaSarAmount 3 give a discount row of "-" plus formatPrice(7) and a mukafaa row of "-"
     * plus formatPrice(3).
     */
    @Override
    public final void showTotals(double subTotal, double discountTotal, double amount, boolean isDelivery, double deliveryPrice, double mukafaaSarAmount) {
        this.totalPrice = amount;
        subtotalPrice.setText(PriceFormatter.formatPrice(subTotal));

        // Keeps the home page cart badge and the menu screen's cart total in step with these
        // totals.
        refreshMenuFragments();

        if (mukafaaSarAmount > 0) {
            String mukafaaAmount = String.valueOf(PriceFormatter.formatPrice(mukafaaSarAmount));
            // Adds a minus unless the formatted text is exactly "0" or already carries one.
            if (!"0".equals(mukafaaAmount) && !mukafaaAmount.contains("-")) {
                mukafaaAmount = "-" + mukafaaAmount;
            }
            mukafaaSar.setText(mukafaaAmount);
            mukafaaLayout.setVisibility(View.VISIBLE);
        } else {
            mukafaaLayout.setVisibility(View.GONE);
        }

        double finalDiscountTotal = discountTotal - mukafaaSarAmount;

        if (finalDiscountTotal != 0.0) {
            discountLayout.setVisibility(View.VISIBLE);
            // A negative remainder (discount 2, mukafaa 5 gives -3) gets no added minus; the sign
            // comes from the value itself.
            if (finalDiscountTotal < 0) {
                discountPrice.setText(PriceFormatter.formatPrice(finalDiscountTotal));
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("-").append(PriceFormatter.formatPrice(finalDiscountTotal));

                discountPrice.setText(builder.toString());
            }

        } else {
            discountLayout.setVisibility(View.GONE);
        }
        if (isDelivery) {
            if (deliveryPrice != 0.0) {
                this.deliveryPrice.setText(PriceFormatter.formatPrice(deliveryPrice));
            } else {

                // A zero delivery price shows the translated "Free"; if the session campaign's
                // promotion type is "delivery" the discount row is hidden as well, and any
                // exception while reading the type leaves the row as it was.
                boolean isFreeDelivery = false;
                Campaign campaign = SessionCache.getInstance().getCampaign();
                if (campaign != null) {
                    //get type
                    try {
                        String type = campaign.getPromotion().getAttributes().getType();
                        if (type.equals("delivery")) {
                            isFreeDelivery = true;
                        } else {
                            isFreeDelivery = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    isFreeDelivery = false;
                }
                if (isFreeDelivery) {
                    discountLayout.setVisibility(View.GONE);
                }
                this.deliveryPrice.setText(SessionCache.getInstance().getTranslationOrDefault("free", "Free"));
            }
            deliveryLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }
        // Only the displayed total is clamped; totalPrice keeps the unclamped amount.
        if (amount < 0) {
            amount = 0;
        }
        // An empty cart forces a zero total and hides delivery, discount and VAT rows whatever the
        // inputs were.
        if (presenter.getItemCount() == 0) {
            deliveryLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
            vatLayout.setVisibility(View.GONE);
            total.setText(PriceFormatter.formatPrice(0.00));
        } else {
            total.setText(PriceFormatter.formatPrice(amount));
        }
    }

    /**
     * Stores the picked calendar day on the stub decorator and, as a string, in selectedDay, which
     * the schedule label formats later.
     */
    @Override
    public final void O0(be.b_2 date) {
        stubDecorator.selectedDate = be.b_2.a(date.q);
        selectedDay = date.q.toString();
        widget.e();
    }

    /**
     * Shows promoString as the applied code: the edit field is filled, disabled and hidden, the
     * read-only text view shows it, and the apply button is relabelled to remove; showEmptyCart
     * reverses this.
     */
    @Override
    public final void showPaymentError(String promoString) {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        promoCode.setText(promoString);
        promoCode.setEnabled(false);
        promoCode.setVisibility(View.GONE);
        promoCodeText.setVisibility(View.VISIBLE);
        promoCodeText.setText(promoString);
        ButtonStyler.setTranslatedText("coupon_remove", "Remove", applyCode);
    }

    /**
     * Shows the curbside car card from the session's CustomerCar and leaves the card untouched
     * when there is none. A car with a maker id shows the maker image; otherwise the free-text
     * maker name replaces it.
     */
    public final void refreshCurbsideCar() {
        CustomerCar customerCar = SessionCache.getInstance().getCustomerCar();
        if (customerCar != null) {
            curbsideLayout.setVisibility(View.VISIBLE);
            if (customerCar.attributes.plateNumber != null && !customerCar.attributes.plateNumber.isEmpty()) {
                plateNumber.setText(customerCar.attributes.plateNumber);
            } else {
                plateNumber.setText("");
            }
            if (customerCar.attributes.carMakerId != null && !customerCar.attributes.carMakerId.isEmpty()) {
                makerColor.setVisibility(View.VISIBLE);
                makeOtherText.setVisibility(View.GONE);
                String url = customerCar.attributes.carMakerImageUri;


                // The literal text "null", an empty value or a default-image path all fall back to
                // one shared default image.
                if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() || url.toLowerCase().contains("default-image.png")) {
                    url = "https://cdn.media-host.example/system/default-image.png";
                }

                try {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Loads at 80x80 with full disk caching; the application context ties the
                        // request to the application rather than to this fragment.
                        Glide.with(activity.getApplicationContext()).load(url).apply(new RequestOptions().override(80, 80)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform()).listener(new ImageLoadListener()).into(makerImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                makerColor.setVisibility(View.GONE);
                makeOtherText.setVisibility(View.VISIBLE);
                makeOtherText.setText(customerCar.attributes.carMakerName);
            }

            // The stored color may come with or without a leading '#'; "FF0000" and "#FF0000" both
            // become "#FF0000".
            String selectedColor = "#" + customerCar.attributes.color.replace("#", "");
            colorImageSelected.setImageDrawable(DimenUtils.colorDrawable(selectedColor));


        }
    }

    /**
     * Configures the time-only picker in 12-hour format, with the configured language's locale and
     * the session's primary color for the selected value. When asap is true the calendar is reset
     * to today. scheduledTime is seeded with the current moment only while it is still null, so a
     * time picked earlier survives another setup.
     */
    public final void setupDatePicker() {
        if (asap) {
            widget.setSelectedDate(LocalDate.now());
        }

        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date maxData = calendar.getTime();
        defaultDate = Calendar.getInstance().getTime();
       if (scheduledTime==null) scheduledTime = defaultDate;
        datePicker.c(new ScheduleTimeListener(this));
        datePicker.setCustomLocale(new Locale(ConfigProvider.getInstance().getLanguage()));
        datePicker.setIsAmPm(true);
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(Color.WHITE);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(defaultDate);
        datePicker.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_16sp));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
        datePicker.setSelectedTextColor(Color.parseColor(SessionCache.getInstance().getPrimaryColor()));
        datePicker.setTypeface(AppFonts.instance.primary);
    }

    /**
     * Rebuilds the summary from SessionCache: order-type heading and location, mukafaa row and
     * item list. It then asks the presenter to recompute totals, VAT and items and to reapply or
     * refresh the campaign.
     */
    public final void refreshOrderSummary() {
        Log.e("==OrderTypeLabelA", "AAA" + orderTypeLabel + " - " + SessionCache.getInstance().getSelectedStore());
        // The curbside card is hidden up front and comes back only through refreshCurbsideCar in
        // the curbside branch.
        if (orderTypeLabel != null) {
            //update the order type
            curbsideLayout.setVisibility(View.GONE);

            Log.e("==OrderTypeLabelI", "AAA" + orderTypeLabel + " - " + SessionCache.getInstance().getOrderType());
            switch (SessionCache.getInstance().getOrderType()) {
                // Store-based types (pickup, dine-in, curbside) ask the presenter for store
                // details and delivery asks for delivery details; NONE only shows the prompt.
                case PICKUP:
                    presenter.loadStoreDetails();
                    orderTypeLabel.setText(SessionCache.getInstance().getTranslation("pickup_from_caps"));
                    Log.e("==OrderTypeLabelC", "AAA");
                    if (SessionCache.getInstance().getSelectedStore() != null) {
                        Log.e("==OrderTypeLabelD", "AAA");
                        orderTypeLocation.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                    } else {
                        ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    }

                    break;
                case DELIVERY:
                    presenter.loadDeliveryDetails();
                    orderTypeLabel.setText(SessionCache.getInstance().getTranslation("deliver_to"));
                    // The location falls back from the saved address's first line, to free address
                    // text, to the prompt.
                    if (SessionCache.getInstance().getDeliveryAddress() != null) {
                        orderTypeLocation.setText(SessionCache.getInstance().getDeliveryAddress().getAttributes().getLine1());
                    } else if (SessionCache.getInstance().getDeliveryAddressText() != null) {
                        orderTypeLocation.setText(SessionCache.getInstance().getDeliveryAddressText());

                    } else {
                        ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                case DINE_IN:
                    presenter.loadStoreDetails();
                    orderTypeLabel.setText(SessionCache.getInstance().getTranslation("dine_in_at_caps"));
                    if (SessionCache.getInstance().getSelectedStore() != null) {
                        orderTypeLocation.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());

                    } else {
                        ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                case CURBSIDE:

                    presenter.loadStoreDetails();
                    orderTypeLabel.setText(SessionCache.getInstance().getTranslationOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
                    if (SessionCache.getInstance().getSelectedStore() != null) {
                        orderTypeLocation.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                        refreshCurbsideCar();

                    } else {
                        ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                case NONE:
                    ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                    orderTypeLocation.setText(SessionCache.getInstance().getTranslation("selected_address"));
                    break;
            }
        }

        double mukafaaSarAmount;
        // A null presenter or a zero amount hides the mukafaa row.
        if (presenter != null && (mukafaaSarAmount = presenter.getMukafaaAmount()) > 0) {
            String mukafaaAmount = String.valueOf(PriceFormatter.formatPrice(mukafaaSarAmount));
            if (!"0".equals(mukafaaAmount) && !mukafaaAmount.contains("-")) {
                mukafaaAmount = "-" + mukafaaAmount;
            }
            mukafaaSar.setText(mukafaaAmount);
            mukafaaLayout.setVisibility(View.VISIBLE);
        } else {
            mukafaaLayout.setVisibility(View.GONE);
        }


        if (cartAdapter != null)
            cartAdapter.notifyDataSetChanged();


        // Unless prompts are suppressed, loading campaigns lets showCampaigns offer the dialog;
        // when suppressed, only the place-order button is re-enabled from the item count.
        if (presenter != null) {
            if (!suppressPrompt) {
                presenter.loadCampaigns();
            } else {
                proceed.setEnabled(presenter.getItemCount() > 0);
            }
            presenter.updateTotals();
            presenter.updateVat();
            presenter.updateItems();
            // A campaign already in the session is reapplied; with none, the presenter refreshes
            // campaign state only on the suppressed path.
            if (SessionCache.getInstance().getCampaign() != null) {
                presenter.applyCampaign(SessionCache.getInstance().getCampaign());
            } else {
                if (suppressPrompt) {
                    presenter.refreshCampaign(false, false, null);
                }
            }
        }
    }

    /**
     * Goes through the static MainActivity.instance, so it does not depend on this fragment's
     * activity: the home page updates its cart badge and the menu updates its cart total, and
     * failures are only logged.
     */
    public final void refreshMenuFragments() {
        try {
            MainActivity mainActivity = MainActivity.instance;
            if (mainActivity != null) {
                try {
                    NewMenuHomePageFragment homePageFragment = mainActivity.homePageFragment;
                    if (homePageFragment != null) {
                        homePageFragment.updateCartBadge();
                    }
                    NewMenuFragment menuFragment = mainActivity.menuFragment;
                    if (menuFragment != null) {
                        menuFragment.updateCartTotal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers campaigns: it refreshes menu badges when the cart is empty, hides progress, and stops
     * if the fragment in fragment_container_view is not a CartFragment. It then either pushes the
     * new list into the dialog already showing or, unless suppressPrompt, builds and shows a new
     * dialog. When prompts are suppressed and no dialog is open, the flag is cleared so the next
     * load prompts again.
     */
    @Override
    public final void showCampaigns(List<Campaign> campaignList, int menuItem) {

        if (SessionCache.getInstance().getCartCount() == 0) {
            refreshMenuFragments();
        }

        //make sure cart fragment is active
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
                // Compared by simple class name, ignoring case.
                if (!fragment.getClass().getSimpleName().equalsIgnoreCase("CartFragment")) return;

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            androidx.fragment.app.DialogFragment oldFragment = schedulerDialog;
            // Updating the open dialog avoids stacking a second one over it.
            if (oldFragment != null && oldFragment.getDialog() != null && schedulerDialog.getDialog().isShowing()) {
                schedulerDialog.updateCampaigns(false, menuItem, campaignList);
            } else {
                if (!suppressPrompt) {
                    CampaignsDialog.Listener clickListener = new CampaignsDialog.Listener() {
                        @Override
                        public void onCampaignSelected(boolean addItem, int i) {
                            suppressPrompt = true;
                            try {
                                schedulerDialog.dismiss();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            try {
                                BaseActivity activity = (MainActivity) getActivity();
                                if (activity != null) {
                                    activity.showProgress();
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            if (addItem) {
                                presenter.reloadCart();
                            }
                            if (i < presenter.getCampaignItems().size())
                                presenter.addCampaignItem(i);

                        }

                        @Override
                        public void onCampaignRemoved() {
                            suppressPrompt = true;
                            schedulerDialog.dismiss();

                            SessionCache.getInstance().setCampaign(null);
                            SessionCache.getInstance().setCampaignDiscount(null);
                            SessionCache.getInstance().setCampaignItem(null);
                            showCampaignBanner(null);
                            presenter.reloadCart();
                        }
                    };

                    CampaignsDialog campaignsDialog = new CampaignsDialog();
                    campaignsDialog.campaigns = campaignList;
                    campaignsDialog.listener = clickListener;
                    campaignsDialog.selectedItem = menuItem;
                    schedulerDialog = campaignsDialog;
                    // Not cancelable, so back presses and outside taps cannot close it; only the
                    // listener's dismiss calls do.
                    schedulerDialog.setCancelable(false);
                    try {
                        BaseActivity activity = (BaseActivity) getActivity();
                        if (activity != null) {
                            // Shown on the child fragment manager, which ties the dialog to this
                            // fragment.
                            schedulerDialog.show(getChildFragmentManager(), CampaignsDialog.class.toString());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    suppressPrompt = false;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Writes address as the delivery location under the "deliver to" heading; for NONE both views
     * get the prompt texts, and other order types are left unchanged.
     */
    @Override
    public final void setPhone(String address) {
        if (orderTypeLabel != null) {
            switch (SessionCache.getInstance().getOrderType()) {
                case PICKUP:
                    break;
                case DELIVERY:
                    ButtonStyler.setTranslatedText("deliver_to", orderTypeLabel);
                    orderTypeLocation.setText(address);

                    break;
                case DINE_IN:
                    break;
                case CURBSIDE:
                    break;
                case NONE:
                    ButtonStyler.setTranslatedText("select_order_type", orderTypeLabel);
                    ButtonStyler.setTranslatedText("selected_address", orderTypeLocation);
                    break;
            }
        }


    }

    /**
     * Fills the promotional item card for campaignItem: image, name, description, price or free,
     * quantity, and a delete button with confirmation. When cart item notes are enabled it also
     * adds a notes field bound to the item. A null item does nothing.
     */
    @Override
    public final void addItem(final MenuItem campaignItem) {
        if (campaignItem != null) {
            campaignItem.getAttributes().getNotes();
            promotionalItemLayout.setVisibility(View.VISIBLE);


            String url = campaignItem.getAttributes().getImage();

            if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() || url.toLowerCase().contains("default-image.png")) {
                url = "https://cdn.media-host.example/system/default-image.png";
            }
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Hides the image view when loading fails and shows it once a resource is
                    // ready; returning false lets Glide set the image or error state itself.
                    Glide.with(activity.getApplicationContext()).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform()).listener(new com.bumptech.glide.request.RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            imagePromotion.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            imagePromotion.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(imagePromotion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            namePromotion.setText(campaignItem.getAttributes().getName());
            modifierItemsPromotion.setText(campaignItem.getAttributes().getDescription());

            String storeId = null;
            if (SessionCache.getInstance().getSelectedStore() != null) {
                storeId = SessionCache.getInstance().getSelectedStore().getId();
            }
            // A positive price is formatted as a label; zero or less shows the translated free
            // text.
            if (campaignItem.getAttributes().getPrice(storeId) > 0)
                totalPricePromotion.setText(PriceFormatter.formatPriceLabel(campaignItem.getAttributes().getPrice(SessionCache.currentStoreId()), false));
            else {
                totalPricePromotion.setText(SessionCache.getInstance().getTranslation("free_caps"));
            }
            promotionDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        BaseActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.showConfirmDialog(SessionCache.getInstance().getTranslation("prompt_remove_item"), SessionCache.getInstance().getTranslation("yes_caps"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Confirming hides the card, clears the banner and the session
                                    // campaign, discount and item, and sets suppressPrompt so the
                                    // reload skips the campaigns prompt.
                                    dialogInterface.dismiss();
                                    suppressPrompt = true;
                                    promotionalItemLayout.setVisibility(View.GONE);
                                    showCampaignBanner(null);
                                    SessionCache.getInstance().setCampaign(null);
                                    SessionCache.getInstance().setCampaignDiscount(null);
                                    SessionCache.getInstance().setCampaignItem(null);
                                    presenter.reloadCart();
                                }
                            }, SessionCache.getInstance().getTranslation("no_caps"), new DismissClickListener());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            promotionQuantity.setText(PriceFormatter.formatQuantity(String.valueOf(campaignItem.getAttributes().getQuantity())));


            //check if there is notes
            if (!SessionCache.getInstance().getSettings().isCartItemsNotesEnabled()) {
                promotionNotesContainer.setVisibility(View.GONE);
            } else {
                promotionNotesContainer.setVisibility(View.VISIBLE);
                // The old watcher is removed before setText; otherwise filling the field would
                // fire it and write this item's notes onto the item shown before.
                if (promotionNotesWatcher != null) {
                    promotionNotes.removeTextChangedListener(promotionNotesWatcher);
                }
                promotionNotes.setText(campaignItem.getAttributes().getNotes());

                // Attached after setText, so only the user's edits reach the item.
                TextWatcher tw = new PromotionNotesWatcher(campaignItem);
                promotionNotes.addTextChangedListener(tw);
                promotionNotesWatcher = tw;
            }


        }
    }

    /**
     * Asks the activity to refresh its cart, and refreshes campaign state when a mukafaa amount
     * applies. The table number shows only for dine-in with a non-empty number. Place order is
     * enabled when items exist but never disabled here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                try {
                    mainActivity.refreshCart();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (presenter.getMukafaaAmount() > 0) {
                    presenter.refreshCampaign(false,false,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SessionCache.getInstance().getOrderType() == OrderType.DINE_IN && !SessionCache.getInstance().getTableNumber().isEmpty()) {
            tableNumberContainer.setVisibility(View.VISIBLE);
            tableNumber.setText(SessionCache.getInstance().getTableNumber());
        } else {
            tableNumberContainer.setVisibility(View.GONE);
        }
        if (presenter.getItemCount() > 0) {
            proceed.setEnabled(true);
        }

        // One-shot flag: it is cleared before the summary is rebuilt, so one request causes one
        // rebuild.
        if (AppConstants.refreshCartOnResume) {
            AppConstants.refreshCartOnResume = false;
            refreshOrderSummary();
        }

    }

    /**
     * Campaigns are checked only on a fresh load made while prompts were not suppressed, and
     * suppressPrompt is then reset, so a suppression covers one load. A non-empty list shows
     * details, promo area, list and, when enabled, notes; an empty list shows the empty state.
     */
    @Override
    public final void showItems(List<MenuItem> menuItems, boolean isRetrying, boolean showData) {
        if (!isRetrying && !suppressPrompt) {
            presenter.checkCampaigns(false);
        }


        suppressPrompt = false;
        cartAdapter.notifyDataSetChanged();
        presenter.setLoading(false);
        proceed.setEnabled(menuItems.size() > 0);
        if (menuItems.size() > 0) {
            containerDetails.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            itemsInYourCart.setVisibility(View.VISIBLE);
            promoLayout.setVisibility(View.VISIBLE);
            cartsList.setVisibility(View.VISIBLE);
            // The banner needs both a chosen order type and a logged-in user.
            if (SessionCache.getInstance().getOrderType() != OrderType.NONE) {
                if (AppSession.instance.isLoggedIn()) {
                    showCampaignBanner(SessionCache.getInstance().getCampaign());
                }
            }
            if (!SessionCache.getInstance().getSettings().isCartNotesEnabled()) {
                orderNotesLabel.setVisibility(View.GONE);
                orderNotesCard.setVisibility(View.GONE);
            } else {
                orderNotesLabel.setVisibility(View.VISIBLE);
                orderNotesCard.setVisibility(View.VISIBLE);
            }
        } else {
            tableNumberContainer.setVisibility(View.GONE);
            orderNotesLabel.setVisibility(View.GONE);
            orderNotesCard.setVisibility(View.GONE);
            promotionalItemLayout.setVisibility(View.GONE);
            containerDetails.setVisibility(View.GONE);
            // The spacer takes the curbside card's current visibility.
            curbsideSpace.setVisibility(curbsideLayout.getVisibility());
            empty.setVisibility(View.VISIBLE);
            itemsInYourCart.setVisibility(View.GONE);
            promoLayout.setVisibility(View.GONE);
            cartsList.setVisibility(View.GONE);
        }


        // Consumed even when the order type is still NONE; in that case no order is placed.
        if (awaitingCart) {
            awaitingCart = false;
            if (SessionCache.getInstance().getOrderType() != OrderType.NONE) {
                try {
                    BaseActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showProgress();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                presenter.placeOrder(scheduleSlot);
            }
        }

        // When showData is false, showOrderSummary hides the progress indicator.
        if (!showData) {
            showOrderSummary();
        }
    }

    @Override
    public final void showLoading() {
        cartAdapter.notifyDataSetChanged();

    }

    /**
     * Toasts the removal message and refreshes the list, then, while items remain (cartSize > 0),
     * runs the place-order button's click listener through performClick.
     */
    @Override
    public final void setQuantity(int cartSize) {
        showNote(SessionCache.getInstance().getTranslationOrDefault("removed_item_cart_successfully", "Item removed from cart"));

        cartAdapter.notifyDataSetChanged();
        if (cartSize > 0) {
            proceed.performClick();
        }
    }

    /**
     * Writes totalDiscount into the original-price view, which setAddressLabel makes visible.
     */
    @Override
    public final void showDiscount(double totalDiscount) {
        originalPrice.setText(PriceFormatter.formatPrice(totalDiscount));
    }

    /**
     * Arms awaitingCart and opens the order-type screen with a bundle marking the cart as origin;
     * the next showItems places the order if an order type is set by then.
     */
    @Override
    public final void hideDiscount() {
        awaitingCart = true;
        try {
            Log.e("AAAASss4","AAAA:");
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();

                activity.orderTypeShown = true;
                Bundle menuFragmentBundle = new Bundle();
                menuFragmentBundle.putBoolean("home", false);
                menuFragmentBundle.putBoolean("menu", false);
                menuFragmentBundle.putBoolean("cart", true);
                menuFragmentBundle.putBoolean("payment", false);

                Log.e("AAAASss4===","AAAA:");
                activity.openOrderTypeScreen(menuFragmentBundle);

                proceed.setEnabled(presenter.getItemCount() > 0);


            }
        } catch (Exception exception) {
            Log.e("AAAASss5===","AAAA:");
            exception.printStackTrace();
        }
    }

    /**
     * Only hides the mukafaa row.
     */
    @Override
    public final void showDeliveryFee() {
        mukafaaLayout.setVisibility(View.GONE);
    }

    /**
     * Sets every label from SessionCache translations; where getTranslationOrDefault or the
     * three-argument setTranslatedText is used, an English default covers missing keys.
     */
    @Override
    public final void setupTranslations() {
        ButtonStyler.setTranslatedText("change_vehicle", "CHANGE VEHICLE", changeVehicle);
        ButtonStyler.setTranslatedText("your_order_will_be_delivered_to_this_car", "Your order will be delivered to this car:", curbsideDesc);
        pickADayLabel.setText(SessionCache.getInstance().getTranslationOrDefault("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(SessionCache.getInstance().getTranslationOrDefault("pick_a_time", "PICK A TIME").toUpperCase());
        ButtonStyler.setTranslatedText("total_label", "Total:", totalLabel);
        ButtonStyler.setTranslatedText("subtotal", "Subtotal", subtotalLabel);
        ButtonStyler.setTranslatedText("delivery_charge", "Delivery charge", deliveryLabel);
        ButtonStyler.setTranslatedText("discount", "Discount", discountLabel);
        ButtonStyler.setTranslatedText("apply_code", "APPLY CODE", applyCode);
        promoCode.setHint(SessionCache.getInstance().getTranslationOrDefault("enter_promo_code", "Enter Promo Code"));


        ButtonStyler.setTranslatedText("items_in_your_cart", "ITEMS IN YOUR CART", itemsInYourCart);

        ButtonStyler.setTranslatedText("no_order_found", "No order found", emptyTitle);

        // Two translated halves joined by a line break.
        emptyMessage.setText(SessionCache.getInstance().getTranslationOrDefault("you_can_check_out_our_discounted", "You can check out our discounted") + "\n" +
                SessionCache.getInstance().getTranslationOrDefault("items_by_pressing_on_the_button_below", "items by pressing on the button below")
        );
        ButtonStyler.setTranslatedText("go_to_menu", "GO TO MENU", goToMenu);
        ButtonStyler.setTranslatedText("total_label", "Total:", totalLabel);
        ButtonStyler.setTranslatedText("total_inclusive_vat", "(Total is inclusive of VAT)", vat);


        ButtonStyler.setTranslatedText("place_order_caps", "PLACE ORDER", proceed);
        cancelButton.setText(SessionCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        slidingTitle.setText(SessionCache.getInstance().getTranslation("scheduler_order").toUpperCase());
        confirmButton.setText(SessionCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM").toUpperCase());
        ButtonStyler.setTranslatedText("show_promos", "Show Promos", campaignLabel);
        promotionNotes.setHint(SessionCache.getInstance().getTranslationOrDefault("add_note", "Add note"));
        ButtonStyler.setTranslatedText("order_notes_caps", "ORDER NOTES", orderNotesLabel);
        orderNotes.setHint(SessionCache.getInstance().getTranslationOrDefault("type_your_notes_here", "Type your notes here, we’ll try our best to follow it"));

        ButtonStyler.setTranslatedText("table_number", "Table Number", tableNumberLabel);
        ButtonStyler.setTranslatedText("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", mukafaaLabel);
        ButtonStyler.setTranslatedText("remove_caps", "Remove", mukafaaRemove);
    }

    /**
     * Wires the calendar, time picker, sliding panel, buttons, cart list and notes. Several views
     * share one listener class told apart by its integer argument: ScheduleOrderClickListener 0, 1
     * and 2 serve remove schedule, confirm and place order, and the other listener classes are
     * shared the same way.
     */
    @Override
    public final void setupViews() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {

                widget.setOnDateChangedListener(this);
                widget.setShowOtherDates(7);

                final LocalDate instance = LocalDate.now();
                // With today as the minimum, the range covers today and the next two days, three
                // selectable days in all.
                final LocalDate maxDate = instance.plusDays(2);


                Drawable drawabl = ContextCompat.getDrawable(activity, R.drawable.background_unavailable_dates);
                unavailableDatesDecorator = new UnavailableDatesDecorator(drawabl);

                Drawable customStubImage = stubImage.getDrawable();
                stubDecorator = new SelectedDayDecorator(customStubImage);

                // Today is preselected in both the calendar and selectedDay, so the schedule label
                // has a day even if the user never taps one.
                widget.setSelectedDate(instance);
                selectedDay = instance.toString();

                // Limits the selectable range from today to the max date
                MaterialCalendarView.g_2 calendarState = widget.R;
                MaterialCalendarView.h_2 stateBuilder = widget.new h_2(calendarState);
                stateBuilder.d_4 = be.b_2.a(instance);
                stateBuilder.e = be.b_2.a(maxDate);
                stateBuilder.a();

                widget.setLeftArrow(R.drawable.ic_calendar_arrow_left);
                widget.setRightArrow(R.drawable.ic_calendar_arrow_right);
                widget.setDateTextAppearance(R.style.NewDateTextAppearance);
                widget.setHeaderTextAppearance(R.style.HeaderTextAppearance);
                widget.setWeekDayTextAppearance(R.style.WeekTextAppearance);

                CharSequence[] customWeekDays = getResources().getTextArray(R.array.custom_weekdays_common);
                m_2 weekDayFormatter = new m_2(customWeekDays);

                widget.setWeekDayFormatter(weekDayFormatter);


                // Three decorators in this order: available-date styling, the unavailable-date
                // background from background_unavailable_dates, and the stub decorator for the
                // picked day.
                be.i_2[] decorators = {new AvailableDatesStyler(activity), unavailableDatesDecorator, stubDecorator};
                List<be.i_2> decoratorList = Arrays.asList(decorators);
                if (decoratorList != null) {
                    widget.A.addAll(decoratorList);
                    be.e calendarAdapter = widget.v;
                    calendarAdapter.p = widget.A;
                    calendarAdapter.h();
                }

                // The time picker is set up only when an activity is present, together with the
                // calendar.
                setupDatePicker();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        removeSched.setOnClickListener(new ScheduleOrderClickListener(this, 0));

        cancelButton.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.f_2(this, 3));

        withSchedLayout.setOnClickListener(new SchedulePromoCodeClickListener(this, 0));


        slidingPanel.c(new SlidingUpPanelLayout.e() {
            @Override
            public void b(SlidingUpPanelLayout.f_2 newState) {
                // panelExpanded is cleared on COLLAPSED or HIDDEN and left as it is for other
                // states.
                if (newState == SlidingUpPanelLayout.f_2.COLLAPSED || newState == SlidingUpPanelLayout.f_2.HIDDEN) {
                    panelExpanded = false;
                }
            }

            @Override
            public void a() {

            }
        });

        confirmButton.setOnClickListener(new ScheduleOrderClickListener(this, 1));

        changeVehicle.setOnClickListener(new PromosVehicleMenuClickListener(this, 1));
        
        orderTypeContainer.setOnClickListener(new LoyaltyAndOrderTypeClickListener(this, 1));
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                cartsList.setLayoutManager(new LinearLayoutManager(activity));
                ((SimpleItemAnimator) cartsList.getItemAnimator()).setSupportsChangeAnimations(false);
                // The adapter gets the presenter directly and exists only if an activity was
                // present here; the later notify calls rely on it.
                cartAdapter = new CartAdapter(activity, presenter);
                cartsList.setAdapter(cartAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        promoCode.setOnEditorActionListener(new PromoCodeActionListener(this));
        applyCode.setOnClickListener(new SchedulePromoCodeClickListener(this, 1));
        proceed.setOnClickListener(new ScheduleOrderClickListener(this, 2));
        goToMenu.setOnClickListener(new PromosVehicleMenuClickListener(this, 2));
        // In this retained instance a committed schedule is shown again when the views are
        // rebuilt.
        if (scheduledDay != null) {
            updateScheduleLabel();
        }

        campaignLayout.setOnClickListener(new PromosVehicleMenuClickListener(this, 0));


        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // onCartOpened is called only while no schedule is committed.
                if (scheduledDay == null) {
                    activity.onCartOpened();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (SessionCache.getInstance().getSettings().isCartNotesEnabled()) {
            // Saved notes are restored before the watcher is attached, so restoring them does not
            // write them back.
            orderNotes.setText(SessionCache.getInstance().getCartNotes());

            TextWatcher tw = new OrderNotesWatcher();
            orderNotes.addTextChangedListener(tw);
            // The notes card appears only when the cart has items.
            if (SessionCache.getInstance().getCartCount() > 0) {
                orderNotesLabel.setVisibility(View.VISIBLE);
                orderNotesCard.setVisibility(View.VISIBLE);
            } else {
                orderNotesLabel.setVisibility(View.GONE);
                orderNotesCard.setVisibility(View.GONE);
            }
        } else {
            orderNotesLabel.setVisibility(View.GONE);
            orderNotesCard.setVisibility(View.GONE);
        }




        mukafaaRemove.setOnClickListener(new LoyaltyAndOrderTypeClickListener(this, 0));
    }

    /**
     * Hides progress first. With a campaign it shows the icon, the change-promo label and the
     * campaign name, and item-type promotions show their item through addItem. Without one, the
     * discount row hides only if no promo code is applied, the item card hides only if no
     * promotional item is held either, and the layout stays visible with "show promos".
     */
    @Override
    public final void showCampaignBanner(final Campaign promotion) {
        showOrderSummary();
        if (promotion != null) {
            iconCampaign.setVisibility(View.VISIBLE);
            campaignLabel.setText(SessionCache.getInstance().getTranslationOrDefault("change_promo", "Change promo"));
            if (promotion.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                addItem(SessionCache.getInstance().getCampaignItem());
            } else {
                promotionalItemLayout.setVisibility(View.GONE);
            }
            campaignLayout.setVisibility(View.VISIBLE);
            String label = promotion.getAttributes().getName();
            campaignName.setText(label);

        } else {
            if (SessionCache.getInstance().getAppliedPromo() == null) {
                discountLayout.setVisibility(View.GONE);
                if (SessionCache.getInstance().getPromotionalItem() == null) {
                    promotionalItemLayout.setVisibility(View.GONE);
                }
            }
            campaignLayout.setVisibility(View.VISIBLE);
            iconCampaign.setVisibility(View.GONE);
            ButtonStyler.setTranslatedText("show_promos", "Show promos", campaignLabel);
            campaignName.setText("");
        }

    }


    /**
     * Shows s in an OK-only alert and re-enables place order from the item count; if an alert is
     * already showing, the new message is dropped.
     */
    @Override
    public final void showStoreName(String s) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            final BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setTitle("");
                builder.setMessage(s);

                if (alertDialog != null && alertDialog.isShowing())
                    return;


                alertDialog = builder.create();
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionCache.getInstance().getTranslation("ok"), new DismissClickListener());
                // The positive button is styled in onShow because getButton returns it only after
                // the dialog is shown.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                        positive.setAllCaps(false);
                        positive.setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
                    }
                });
                activity.hideProgress();
                alertDialog.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables place order from the item count, hides progress and shows s in the activity's
     * message dialog.
     */
    @Override
    public final void showTitle(String s) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
                activity.showMessage("", s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables place order from the item count, hides progress and shows s as a short toast.
     */
    @Override
    public final void showNote(String s) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNoData() {

    }

    /**
     * Only reveals the campaign layout, and only when items exist.
     */
    @Override
    public final void showProgressBar() {
        if (presenter != null) {
            if (presenter.getItemCount() > 0) {
                campaignLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the discount badge: label "15" with isPercentage gives formatNumber(15.0), "% " and
     * the translated off word, and without isPercentage the percent sign is left out. A
     * non-numeric label throws in parseDouble, and the exception is caught before the badge,
     * dashed line or original price change.
     */
    @Override
    public final void setAddressLabel(String label, boolean isPercentage) {
        try {
            String off = SessionCache.getInstance().getTranslationOrDefault("off", "OFF");
            if (isPercentage) {
                offLabel.setText(PriceFormatter.formatNumber(Double.parseDouble(label)) + "% " + off);
            } else {
                offLabel.setText(PriceFormatter.formatNumber(Double.parseDouble(label)) + " " + off);
            }

            dashed.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.VISIBLE);
            promoTextLayout.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the menu item screen for the cart row at adapterPosition under "cart_menu_item", with
     * suppressPrompt set so the next load skips the campaigns prompt.
     */
    @Override
    public final void removeItemAt(int adapterPosition) {
        Bundle menuItemBundle = new Bundle();
        menuItemBundle.putInt("cart_menu_item", adapterPosition);
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                suppressPrompt = true;
                activity.showMenuItemFragment(menuItemBundle);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts PaymentActivity with totalPrice; the schedule extras (flag, formatted scheduledDate,
     * scheduledDay) are added only when asap is false.
     */
    @Override
    public final void openPayment() {

        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
                Intent paySlotActivity = new Intent(activity, PaymentActivity.class);

                if (!asap) {
                    paySlotActivity.putExtra("isScheduled", true);
                    paySlotActivity.putExtra("goodSelectedDate", ScheduleFormatter.formatTime(scheduledDate));
                    paySlotActivity.putExtra("goodDaySelected", scheduledDay);
                }

                paySlotActivity.putExtra("totalPrice", totalPrice);
                startActivity(paySlotActivity);

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 999 refreshes the curbside car card.
        if (requestCode == 999) {
            refreshCurbsideCar();
        }
    }

    /**
     * Retaining the instance keeps this object, with its presenter and schedule fields, across
     * configuration changes; the presenter is created once here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        presenter = new CartPresenter(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        setRetainInstance(true);
        return view;
    }

    /**
     * The presenter and dialog references are dropped only when the fragment itself is destroyed,
     * not when its view is.
     */
    @Override
    public final void onDestroy() {
        presenter = null;
        schedulerDialog = null;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Progress is shown before the presenter starts and is hidden by later callbacks such as
     * showOrderSummary; the cart loads before the summary is rebuilt.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showProgress();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        presenter.start();
        presenter.loadCart();
        //get order type
        refreshOrderSummary();
    }

    /**
     * Replaces the presenter created in onCreate; the object must be a CartView or the cast
     * throws.
     */
    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (CartView) presenter;
    }

    /**
     * Starts AuthActivity with flags marking the cart as origin and applies the app's transition
     * animations.
     */
    @Override
    public final void openAuthScreen() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                //open auth screen
                Intent authActivity = new Intent(activity, AuthActivity.class);
                authActivity.putExtra("home", false);
                authActivity.putExtra("menu", false);
                authActivity.putExtra("cart", true);
                authActivity.putExtra("payment", false);
                startActivity(authActivity);
                activity.overridePendingTransition(TransitionAnimations.enterAnimation(), TransitionAnimations.exitAnimation());

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks to confirm removing the item at i; yes calls presenter.removeItem(true, i), and no only
     * dismisses.
     */
    @Override
    public final void setStep(int i) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.showConfirmDialog(SessionCache.getInstance().getTranslation("prompt_remove_item"), SessionCache.getInstance().getTranslation("yes_caps"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int is) {
                        dialogInterface.dismiss();
                        presenter.removeItem(true, i);
                    }
                }, SessionCache.getInstance().getTranslation("no_caps"), new DismissClickListener());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only shows the activity's progress indicator.
     */
    @Override
    public final void showCheckoutButton() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.showProgress();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only hides the activity's progress indicator; several callbacks here call it for that.
     */
    @Override
    public final void showOrderSummary() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Joins messages into bulleted text, so ["A", "B"] gives "- A\n\n- B", and shows it in the
     * activity's message dialog; the list must be an ArrayList for the cast.
     */
    @Override
    public final void showErrors(List<String> messages) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
                StringBuilder builder = new StringBuilder();
                builder.append("");
                ArrayList<String> messageList = (ArrayList<String>) messages;
                int i = 0;
                while (i < messageList.size()) {
                    builder.append("- ");
                    builder.append(messageList.get(i));
                    i++;
                    // The blank-line separator goes only between entries, never after the last.
                    if (i != messageList.size()) {
                        builder.append("\n\n");
                    }
                }
                activity.showMessage("", builder.toString());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Starts UpsellActivity with the same total and schedule extras as openPayment, then enables
     * place order only for a positive presenter total.
     */
    @Override
    public final void showAddress() {
        try {
            BaseActivity activity =(MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();

                Intent addressSlot = new Intent(activity, UpsellActivity.class);
                if (!asap) {
                    addressSlot.putExtra("isScheduled", true);
                    addressSlot.putExtra("goodSelectedDate", ScheduleFormatter.formatTime(scheduledDate));
                    addressSlot.putExtra("goodDaySelected", scheduledDay);
                }
                addressSlot.putExtra("totalPrice", totalPrice);
                startActivity(addressSlot);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        proceed.setEnabled(presenter.getTotal() > 0.00);
    }

    /**
     * A zero or negative VAT amount shows formatAmount(0.0) instead of vatRate. hide true shows
     * the inclusive-of-VAT note and hides the row, and false does the reverse. The label uses the
     * settings rate, so a rate of 15 gives "15% " plus the translated VAT word.
     */
    @Override
    public final void showVat(boolean hide, CharSequence vatRate, double vatAmount) {
        if (vatAmount <= 0) {
            vatRate = PriceFormatter.formatAmount(0.0);
        }
        vatLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        vatPrice.setText(vatRate);
        vatLabel.setText(SessionCache.getInstance().getSettings().getVatRate() + "% " + SessionCache.getInstance().getTranslationOrDefault("vat", "VAT"));
        vat.setVisibility(!hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the activity's open-orders flags, sets suppressPrompt and opens the order-type dialog
     * with the cart as origin.
     */
    public final void navigateToCart() {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.openOrdersOnResume = false;
                activity.openOrderOnResume = false;
                suppressPrompt = true;
                activity.orderTypeShown = true;
                Bundle menuFragmentBundle = new Bundle();
                menuFragmentBundle.putBoolean("home", false);
                menuFragmentBundle.putBoolean("menu", false);
                menuFragmentBundle.putBoolean("cart", true);
                menuFragmentBundle.putBoolean("payment", false);

                activity.showOrderTypeDialog(menuFragmentBundle);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds HTML text "Order scheduled for: day at time" with day and time wrapped in font tags
     * of the accent color, shows the schedule card and turns asap off. With no activity nothing
     * changes, asap included.
     */
    public final void updateScheduleLabel() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String selectedColor = ThemeColors.getAccentColor(activity);
                String col1 = SessionCache.getInstance().getTranslationOrDefault("order_scheduled_for", "Order scheduled for:") +
                        " <font color=" + selectedColor + ">" + ScheduleFormatter.formatDay(selectedDay) +
                        "</font> " + SessionCache.getInstance().getTranslationOrDefault("at", "at") + " " +
                        "<font color=" + selectedColor + ">" + ScheduleFormatter.formatTime(scheduledTime) +
                        "</font>";

                schedTime.setText(Html.fromHtml(col1));
                withSchedLayout.setVisibility(View.VISIBLE);
                asap = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Sends the entered code lowercased; requireNonNull throws if the field has no Editable,
     * before the presenter is called.
     */
    public final void applyPromoCode() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.showProgress();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        presenter.applyPromoCode(Objects.requireNonNull(promoCode.getText()).toString().toLowerCase());
    }

    /**
     * Returns to as soon as possible: the committed day, date and slot are cleared and the card
     * hidden, while scheduledTime and selectedDay keep the last picked values for the pickers.
     */
    public final void clearSchedule() {
        asap = true;
        schedTime.setText("");
        scheduledDay = null;
        scheduledDate = null;
        scheduleSlot = null;
        withSchedLayout.setVisibility(View.GONE);
    }

    /**
     * Only re-enables place order from the item count.
     */
    @Override
    public final void showRetryButton() {
        proceed.setEnabled(presenter.getItemCount() > 0);
    }

    /**
     * Routes the options through showErrors, so they appear as the same bulleted message.
     */
    @Override
    public final void showOptions(List<String> options) {
        showErrors(options);
    }

    /**
     * -1 refreshes every row, and any other value refreshes that row only; the menu badges follow
     * either way.
     */
    @Override
    public final void setSelectedTab(int selectedIndex) {
        if (selectedIndex != -1) {
            cartAdapter.notifyItemChanged(selectedIndex);
        } else {
            cartAdapter.notifyDataSetChanged();
        }
        refreshMenuFragments();
    }
}
