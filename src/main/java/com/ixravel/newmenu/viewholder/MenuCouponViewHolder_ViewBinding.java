/*
 * Assigns the coupon holder's three view fields from the row view; ButterKnife.bind reaches this
 * class by its name. Each findRequiredView throws if the id is missing and castView throws if the
 * view has another class, naming the quoted field in the message.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class MenuCouponViewHolder_ViewBinding implements Unbinder {
    public MenuCouponViewHolder_ViewBinding(MenuCouponViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.digital_name, "field 'name'"), R.id.digital_name, "field 'name'", TextView.class);
        target.desc = Utils.castView(Utils.findRequiredView(source, R.id.digital_desc, "field 'desc'"), R.id.digital_desc, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
