/*
 * A ButterKnife view binder that looks up SliderFragment's container, loader and image by ID in
 * the inflated view and assigns them to its fields.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class SliderFragment_ViewBinding implements Unbinder {

    /**
     * Throws if an ID is missing from fragment_slider or a view has an unexpected type.
     */
    public SliderFragment_ViewBinding(SliderFragment target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", FrameLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    }

    /**
     * Does nothing, so the field references stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
