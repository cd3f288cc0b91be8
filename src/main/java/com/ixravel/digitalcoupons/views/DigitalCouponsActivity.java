/*
 * Builds the coupons screen: it sets the translated title and back texts and wires the back
 * button. It creates a MenuPresenter2 with itself as the view, gives that same presenter to the
 * list's CouponAdapter, and then asks for promotions. updateCoupons refreshes the list and opens
 * each campaign whose id matches the digitalCouponId extra; openCoupon fills the three detail
 * texts.
 */
package com.ixravel.digitalcoupons.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.List;

import app.menu.MenuPresenter;
import app.menu.MenuPresenter2;
import app.menu.MenuView;
import app.menu.adapter.CouponAdapter;
import app.prefs.SessionCache;

/**
 * The digital coupons, opened from the home page: the campaigns it lists, with the one that the
 * extra digitalCouponId names (or a tapped one) shown with its name, promotion and code.
 */
public class DigitalCouponsActivity extends BaseActivity implements MenuView {
    public MenuPresenter presenter;
    public RecyclerView list;
    public TextView name, promotion, code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_coupons);
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("coupons_caps", "COUPONS"));
        ((TextView) findViewById(R.id.back)).setText(SessionCache.getInstance().translateOrDefault("back", "Back"));
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        name = findViewById(R.id.coupon_name);
        promotion = findViewById(R.id.coupon_promotion);
        code = findViewById(R.id.coupon_code);
        // Created before the adapter, which takes the same presenter. updateCoupons only notifies
        // the adapter, so the rows come from the adapter, not from the campaigns passed in.
        presenter = new MenuPresenter2(this);
        list = findViewById(R.id.rv_coupons);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CouponAdapter(this, presenter));
        // Runs last, after the adapter is set, because updateCoupons calls notifyDataSetChanged on
        // it.
        presenter.loadPromotions();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void updateCoupons(List<Campaign> campaigns) {
        list.getAdapter().notifyDataSetChanged();
        for (Campaign campaign : campaigns) {
            // Without the extra, getStringExtra gives null and equals is false for every campaign,
            // so nothing opens. If two campaigns matched, both would open in turn and the last
            // one's texts would stay.
            if (campaign.getId().equals(getIntent().getStringExtra("digitalCouponId")))
                openCoupon(campaign);
        }
    }

    @Override
    public void openCoupon(Campaign campaign) {
        Promotion offer = campaign.getPromotion();
        name.setText(campaign.getAttributes().getName());
        // A campaign with no promotion shows its name, with blank promotion and code.
        promotion.setText(offer != null ? offer.getAttributes().getName() : "");
        code.setText(offer != null ? offer.getAttributes().getCode() : "");
    }
}
