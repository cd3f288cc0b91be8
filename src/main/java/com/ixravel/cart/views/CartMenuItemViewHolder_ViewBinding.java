/*
 * Assigns each of CartMenuItemViewHolder's twelve view fields by looking up its layout id in the
 * given row view and casting the result to the field's type. findRequiredView fails when an id is
 * absent, and castView fails when the found view has a different class; in both cases the quoted
 * field description appears in the error. unbind does nothing, so the holder keeps its references.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind, called in the holder's constructor, finds this class by the name of the
     * target class and calls this constructor with the holder and its row root.
     */
    public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder cartMenuItemViewHolder, View view) {
        // Each lookup starts from the root view passed in, so every id must be inside that row's
        // layout, and the order of these assignments makes no difference.
        cartMenuItemViewHolder.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        cartMenuItemViewHolder.quantity = Utils.castView(Utils.findRequiredView(view, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", AppCompatTextView.class);
        cartMenuItemViewHolder.totalPrice = Utils.castView(Utils.findRequiredView(view, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
        cartMenuItemViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", AppCompatTextView.class);
        cartMenuItemViewHolder.modifierItems = Utils.castView(Utils.findRequiredView(view, R.id.modifier_items, "field 'modifierItems'"), R.id.modifier_items, "field 'modifierItems'", AppCompatTextView.class);
        cartMenuItemViewHolder.ingredients = Utils.castView(Utils.findRequiredView(view, R.id.ingredients, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", AppCompatTextView.class);
        cartMenuItemViewHolder.plus = Utils.castView(Utils.findRequiredView(view, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", FrameLayout.class);
        cartMenuItemViewHolder.minus = Utils.castView(Utils.findRequiredView(view, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", FrameLayout.class);
        cartMenuItemViewHolder.delete = Utils.castView(Utils.findRequiredView(view, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", AppCompatImageButton.class);
        cartMenuItemViewHolder.edit = Utils.castView(Utils.findRequiredView(view, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", FloatingActionButton.class);
        cartMenuItemViewHolder.notesContainer = Utils.castView(Utils.findRequiredView(view, R.id.notes_container, "field 'notesContainer'"), R.id.notes_container, "field 'notesContainer'", LinearLayout.class);
        cartMenuItemViewHolder.notes = Utils.castView(Utils.findRequiredView(view, R.id.notes, "field 'notes'"), R.id.notes, "field 'notes'", EditText.class);
    }

    /**
     * No field is cleared here, so the views stay reachable from the holder after unbinding.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
