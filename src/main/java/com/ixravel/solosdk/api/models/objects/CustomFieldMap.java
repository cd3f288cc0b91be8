package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The concept's custom fields: the coupon and promotion switches that Concept copies. */
public class CustomFieldMap {

    @SerializedName("can-purchase-coupons")
    public boolean canPurchaseCoupons;
    @SerializedName("can-redeem-coupons")
    public boolean canRedeemCoupons;
    @SerializedName("kudu-promotion-settings-enabled")
    public boolean kuduPromotionSettingsEnabled;
}
