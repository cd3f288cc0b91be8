/*
 * Binds eight views of an inflated layout to the public fields of a BookmarkAddressDialogFragment:
 * two ConstraintLayouts, a CardView, two TextViews, an EditText and two Buttons. Each field is
 * filled as soon as this object is constructed, and unbind does nothing, so the fragment keeps its
 * view references.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Each assignment looks the view up by resource id in the given root and casts it to the
     * field's widget class. The "field '...'" text is the description Butter Knife's Utils puts in
     * its error when the id is missing or the view has another type, so a layout without one of
     * these ids fails here at binding time.
     */
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment bookmarkAddressDialogFragment, View view) {
        bookmarkAddressDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.content = Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        bookmarkAddressDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        bookmarkAddressDialogFragment.subtitle = Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        bookmarkAddressDialogFragment.label = Utils.castView(Utils.findRequiredView(view, R.id.label, "field 'label'"), R.id.label, "field 'label'", EditText.class);
        bookmarkAddressDialogFragment.cancel = Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", Button.class);
        bookmarkAddressDialogFragment.save = Utils.castView(Utils.findRequiredView(view, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);
    }

    /**
     * Nothing is cleared on unbind; the eight fields stay pointing at the old views after this
     * call.
     */
    @Override
    public void unbind() {
    }
}
