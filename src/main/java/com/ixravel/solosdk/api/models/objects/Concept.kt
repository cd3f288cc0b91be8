/*
 * Holds one concept's settings as read from JSON. Each field maps to a hyphenated key through its
 * SerializedName annotation and has a default when the key is absent. The init block runs once at
 * construction and tidies the result. Empty payment and order type sets get a single default
 * value, and three flags are copied from customFieldMap. The opening hours JSON text is parsed
 * into defaultOpeningHours, and "apple-pay" is dropped from the deliver and pickup payment sets.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParseException

/**
 * Most fields are read-only. The var fields are id plus those the init block may reassign.
 * _defaultOpeningHours keeps the raw JSON text of the hours list, "[]" by default, and
 * defaultOpeningHours holds its parsed form.
 */
data class Concept(
   @SerializedName("type")
   val type: String = "",
   @SerializedName("id")
   var id: String = "",
   @SerializedName("key")
   val key: String = "",
   @SerializedName("created-at")
   val createdAt: String = "",
   @SerializedName("updated-at")
   val updatedAt: String = "",
   @SerializedName("label")
   val label: String = "",
   @SerializedName("country")
   val country: String = "",
   @SerializedName("dialing-code")
   val dialingCode: String = "",
   @SerializedName("currency-code")
   val currencyCode: String = "",
   @SerializedName("currency-symbol")
   val currencySymbol: String = "",
   @SerializedName("currency-format")
   val currencyFormat: CurrencyFormat = CurrencyFormat(),
   @SerializedName("logo-uri")
   val logo: String = "",
   @SerializedName("default-menu-id")
   val defaultMenuId: String = "",
   @SerializedName("default-delivery-charge")
   val deliveryCharge: Double = 0.toDouble(),
   @SerializedName("default-pos")
   val defaultPos: String = "",
   @SerializedName("default-promised-time-delta-delivery")
   val promisedTimeDeltaDelivery: Int = 0,
   @SerializedName("default-promised-time-delta-pickup")
   val promisedTimeDeltaPickup: Int = 0,
   @SerializedName("default-minimum-order-amount")
   val minimumOrderAmount: Double = 0.toDouble(),
   @SerializedName("default-timezone")
   val defaultTimezone: String = "",
   @SerializedName("default-schedule-delivery-time")
   val defaultScheduleDeliveryTime: Int = 0,
   @SerializedName("order-cancellation-time")
   val orderCancellationTime: Int = 0,
   @SerializedName("current-datetime")
   val currentTime: String = "",
   @SerializedName("minimum-order-amount-delivery")
   val deliveryMinimum: Double = 0.toDouble(),
   @SerializedName("minimum-order-amount-pickup")
   val pickUpMinimum: Double = 0.toDouble(),
   @SerializedName("minimum-order-amount-free-delivery")
   val minimumOrderAmountFreeDelivery: Double = 0.toDouble(),
   @SerializedName("special-delivery-price")
   val specialDeliveryPrice: Double = 0.toDouble(),
   @SerializedName("minimum-order-amount-for-special-delivery")
   val minimumOrderAmountForSpecialDelivery: Double = 0.toDouble(),
   @SerializedName("rounding-mode")
   val roundingMode: String = "",
   @SerializedName("decimal-places")
   val decimalPlaces: Int = 0,
   @SerializedName("vat-type")
   val vatType: String = "",
   @SerializedName("vat-rate")
   val vatRate: Int = 0,
   @SerializedName("vat-number")
   val vatNumber: String = "",
   @SerializedName("abandoned-cart-alert")
   val abandonedCartAlert: Int = 0,
   @SerializedName("cart-expiry-minutes")
   val cartExpiryMinutes: Int = 0,
   @SerializedName("call-center-number")
   val callCenterNumber: String = "",
   @SerializedName("whatsapp-number")
   val whatsappNumber: String = "",
   @SerializedName("feedback-email")
   val feedbackEmail: String = "",
   @SerializedName("facebook-link")
   val facebookLink: String = "",
   @SerializedName("twitter-link")
   val twitterLink: String = "",
   @SerializedName("instagram-link")
   val instagramLink: String = "",
   @SerializedName("youtube-link")
   val youtubeLink: String = "",
   @SerializedName("website-link")
   val websiteLink: String = "",
   @SerializedName("snapchat-link")
   val snapchatLink: String = "",
   @SerializedName("otp-length")
   val otpLength: Int = 0,
   @SerializedName("default-opening-hours")
   val _defaultOpeningHours: String? = "[]",
   var defaultOpeningHours: List<OpeningHours> = listOf(),
   @SerializedName("supported-payment-types")
   var supportedPaymentTypes: MutableSet<String> = mutableSetOf("cash"),
   @SerializedName("deliver-payment-types")
   var deliverPaymentTypes: MutableSet<String> = mutableSetOf(),
   @SerializedName("pickup-payment-types")
   var pickupPaymentTypes: MutableSet<String> = mutableSetOf(),
   @SerializedName("supported-order-types")
   var supportedOrderTypes: MutableSet<String> = mutableSetOf(),
   @SerializedName("mobile-format")
   val mobileFormat: String = "",
   @SerializedName("can-purchase-coupons")
   var canPurchaseCoupons: Boolean = false,
   @SerializedName("can-redeem-coupons")
   var canRedeemCoupons: Boolean = false,
   @SerializedName("primary-language")
   val primaryLanguage: String = "",
   @SerializedName("secondary-language")
   val secondaryLanguage: String? = "",
   @SerializedName("languages")
   val languages: LinkedHashSet<String> = LinkedHashSet(),
   @SerializedName("kudu-promotion-settings-enabled")
   var kuduPromotionSettingsEnabled: Boolean = false,
   @SerializedName("allow-advance-order")
   val allowAdvanceOrder: Boolean = false,
   @SerializedName("max-days-allowed-in-advance-order")
   val maxDaysAllowedInAdvanceOrder: Int = 0,
   @SerializedName("maximum-order-amount-cash")
   val maximumOrderAmountCash: Double = 0.0,
   @SerializedName("tax-id")
   val taxId: String = "",
   @SerializedName("is-cart-notes-enabled")
   val isCartNotesEnabled: Boolean = false,
   @SerializedName("is-cart-items-notes-enabled")
   val isCartItemsNotesEnabled: Boolean = false,
   @SerializedName("login-option")
   val loginOption: LoginOption = LoginOption(),
   @SerializedName("social-login-option")
   val socialLoginOption: String = "",
   @SerializedName("remove-branding")
   val removeBranding: Boolean = false,
   @SerializedName("custom-field-map")
   val customFieldMap: CustomFieldMap = CustomFieldMap(),
   @SerializedName("app-brand-logo")
   val appBrandLogo: String = "",
   @SerializedName("feedback-redirect-url")
   val feedbackRedirectUrl: String = ""
) {
   
   // The steps run in a fixed order: fallbacks for empty sets, then the flags, then parsing, and
   // finally the apple-pay removal. The removal therefore sees sets that already have their
   // fallback values.
   init {
      // Fall back to defaults when no types are given
      if (supportedPaymentTypes.isEmpty()) {
         // Unlike the deliver and pickup sets, this set is never stripped of "apple-pay", so it
         // can keep that value.
         this.supportedPaymentTypes = mutableSetOf("cash")
      }
      
      if (this.deliverPaymentTypes.isNullOrEmpty()) {
         // For example, an empty deliver set becomes {"cash"}. A non-empty set is kept as the same
         // instance, so the later remove edits the set that was passed in.
         this.deliverPaymentTypes = mutableSetOf("cash")
      }
      
      if (this.pickupPaymentTypes.isNullOrEmpty()) {
         this.pickupPaymentTypes = mutableSetOf("cash")
      }
      
      if (this.supportedOrderTypes.isNullOrEmpty()) {
         // Order types fall back to "deliver" alone.
         this.supportedOrderTypes = mutableSetOf("deliver")
      }
      
      // These three flags always take customFieldMap's values, so any constructor argument given
      // for them is discarded.
      canPurchaseCoupons = customFieldMap.canPurchaseCoupons
      canRedeemCoupons = customFieldMap.canRedeemCoupons
      kuduPromotionSettingsEnabled = customFieldMap.kuduPromotionSettingsEnabled
      try {
         val gson = Gson()
         // Parses the raw text with a new Gson instance into a List<OpeningHours>. For the default
         // "[]" the result is an empty list.
         defaultOpeningHours = gson.fromJson(_defaultOpeningHours, object : TypeToken<List<OpeningHours>>() {}.type)
      } catch (e: JsonParseException) {
         // If parsing throws JsonParseException, defaultOpeningHours keeps the list passed to the
         // constructor.
         e.printStackTrace()
      }
      
      // This runs after the fallbacks, so a deliver set given as {"apple-pay"} ends up empty
      // rather than {"cash"}. Removing a value that is not in the set changes nothing.
      this.deliverPaymentTypes.remove("apple-pay")
      this.pickupPaymentTypes.remove("apple-pay")
   }
   
}
