/*
 * A dialog built as a vertical column of text rows that switches between two views: the campaign
 * list and the promotional items of one campaign. Tapping a campaign stores it and its promotion
 * in SessionCache and clears any stored promotion item. An item-type promotion then shows its
 * items, while any other type notifies the listener at once. updateCampaigns lets the host redraw
 * either view with new data.
 */
package com.ixravel.cart.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

import app.prefs.ConfigProvider;
import app.prefs.SessionCache;

/**
 * The promos on offer. Choosing one keeps it in the session; an "item" promo then lists its promotional
 * items to choose from. The chosen promo (selectedItem) can be removed.
 */
public class CampaignsDialog extends DialogFragment {
    public interface Listener {
        /**
         * Campaign rows call this with addItem true and Integer.MAX_VALUE. Item rows call it with
         * addItem false and the item's index.
         */
        void onCampaignSelected(boolean addItem, int i);

        void onCampaignRemoved();
    }

    /**
     * Must be set before the view is created, because onCreateView draws the list straight away.
     */
    public List<Campaign> campaigns;
    public Listener listener;
    /**
     * -1 means nothing is chosen. The remove row appears only at 0 or above.
     */
    public int selectedItem = -1;
    public LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        showCampaigns();
        return rows;
    }

    /**
     * Shows the given promos again, or with showItems the items of the chosen one.
     */
    public void updateCampaigns(boolean showItems, int selectedItem, List<Campaign> campaigns) {
        this.campaigns = campaigns;
        this.selectedItem = selectedItem;
        // The view must already exist, since both branches clear rows. With showItems,
        // selectedItem must be a valid index into campaigns.
        if (showItems) showItems(campaigns.get(selectedItem));
        else showCampaigns();
    }

    public void showCampaigns() {
        rows.removeAllViews();
        // A heading row whose tap does nothing.
        addRow(SessionCache.getInstance().translateOrDefault("show_promos", "Show promos"), null);
        for (int i = 0; i < campaigns.size(); i++) {
            final Campaign campaign = campaigns.get(i);
            // A final copy of the loop index, so each lambda keeps its own position.
            final int index = i;
            addRow(campaign.getAttributes().getName(), view -> {
                selectedItem = index;
                SessionCache.getInstance().saveCampaignPromo(campaign);
                SessionCache.getInstance().saveCampaignPromotion(campaign.getPromotion());
                // Clears the promotion item chosen earlier, so it does not carry over to the newly
                // chosen campaign.
                SessionCache.getInstance().saveCampaignPromotionMenuItem(null);
                // The type is compared ignoring case, so "Item" and "ITEM" also open the item
                // list.
                if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                    showItems(campaign);
                } else {
                    listener.onCampaignSelected(true, Integer.MAX_VALUE);
                }
            });
        }
        // selectedItem is set by a tap here or by updateCampaigns. The remove row appears after
        // either.
        if (selectedItem >= 0) {
            addRow(SessionCache.getInstance().translateOrDefault("remove_promo", "Remove promo"), view -> listener.onCampaignRemoved());
        }
    }

    public void showItems(Campaign campaign) {
        rows.removeAllViews();
        addRow(campaign.getAttributes().getName(), null);
        List<MenuItem> items = campaign.getPromotion().getAttributes().getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            // Item names use ConfigProvider's language. A tap only reports the index; the session
            // is not changed here.
            addRow(items.get(i).getName(ConfigProvider.getInstance().getLanguage()), view -> listener.onCampaignSelected(false, index));
        }
    }

    private void addRow(String text, View.OnClickListener onClick) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        // These padding values are raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(onClick);
        rows.addView(row);
    }
}
