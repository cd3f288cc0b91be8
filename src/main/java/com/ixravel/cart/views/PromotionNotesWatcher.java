/*
 * Mirrors edits of a promotional item's notes into its MenuItem and back into SessionCache.
 * CartFragment creates one per shown item and removes the previous one before filling the field.
 * The item is stored in the promotional-item slot when that is set, otherwise in the campaign-item
 * slot, and nowhere if both are empty.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.prefs.SessionCache;

public final class PromotionNotesWatcher implements TextWatcher {

    /**
     * The item whose notes are edited; this same object is written back to the session.
     */
    public final MenuItem item;

    public PromotionNotesWatcher(MenuItem campaignItem) {

        item = campaignItem;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        item.getAttributes().setNotes(editable.toString());
        if (SessionCache.getInstance().getPromotionalItem() != null) {
            SessionCache.getInstance().setPromotionalItem(item);
        } else if (SessionCache.getInstance().getCampaignItem() != null) {
            SessionCache.getInstance().setCampaignItem(item);
        }
    }
}
