/*
 * Binds the title, message and order button of the order-complete layout to the matching public
 * fields of OrderCompleteActivity as soon as this object is constructed. unbind is empty.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Each view is found by id and cast to TextView or Button. A missing id or another widget type
     * fails with an error naming the field.
     */
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity orderCompleteActivity, View view) {
        orderCompleteActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        orderCompleteActivity.message = Utils.castView(Utils.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        orderCompleteActivity.order = Utils.castView(Utils.findRequiredView(view, R.id.order, "field 'order'"), R.id.order, "field 'order'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
