/*
 * Lists the modifier groups of the option currently selected in a combo component. Each row shows
 * the group name, a selected/maximum counter, a selection hint and a nested list of that group's
 * items. Each bind builds a new ModifierItemsAdapter for the group and gives it a
 * ModifierSelectionListener carrying this adapter and the row position. That listener casts
 * selectionCallback to ComboModifierClickListener to route checks and quantity changes to the
 * presenter, so the callback passed here must be of that class.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import modifiers.ModifierItemsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.List;

public final class ComboModifiersGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ModifierGroup> groups;
    /**
     * Optional suffix for each group heading; when non-null, a group "Sauces" with title "Burger"
     * reads "Sauces (Burger)".
     */
    public String title;
    public MenuPresenter listener;
    public Activity activity;
    public SelectionCallback selectionCallback;
    public ComboModifiersGroupListAdapter self;

    public ComboModifiersGroupListAdapter(Activity activity, List<ModifierGroup> modifierGroups, MenuPresenter listener, SelectionCallback selectionCallback, String title) {
        this.groups = modifierGroups;
        this.activity = activity;
        this.listener = listener;
        this.selectionCallback = selectionCallback;
        this.title = title;
        this.self = this;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        return new ViewHolderData(inflater.inflate(R.layout.item_new_modifier_items, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderData simpleHolder = (ViewHolderData) holder;

        ModifierGroup data = groups.get(position);

        VisibilityConfig visConf = data.getAttributes().getVisibilityConfig();

        boolean showGroup = true;

        // A group whose visibility config has the initial value "hidden" (in any case) hides its
        // name and item list, and further down its counter and hint. A group with no config is
        // shown.
        if (visConf != null && visConf.getInitialValue().equalsIgnoreCase("hidden")) {

            simpleHolder.name.setVisibility(View.GONE);
            simpleHolder.recyclerView.setVisibility(View.GONE);

            showGroup = false;

        } else {

            simpleHolder.name.setVisibility(View.VISIBLE);
            simpleHolder.recyclerView.setVisibility(View.VISIBLE);
        }

        if (title != null) {
            simpleHolder.name.setText(data.getAttributes().getName() + " (" + title + ")");
        } else {
            simpleHolder.name.setText(data.getAttributes().getName());
        }

        // The hints depend on the minimum. Above 0, the counter and an at-least or exact hint
        // show. At exactly 0, only an up-to hint shows. A negative minimum just hides the hint.
        if (showGroup) {
            int minimum = data.getAttributes().getMinimum();
            int maximum = data.getAttributes().getMaximum();

            if (minimum > 0) {

                // The counter reads selected count over maximum: 2 selected out of a maximum of 3
                // gives "2/3". Right-to-left layouts use a backslash instead, and both numbers
                // pass through localizeDigits.
                if (ConfigProvider.getInstance().isLtr()) {
                    //show x/y
                    simpleHolder.minimumMaximum.setText("(x)/(y)".replace("(x)", PriceFormatter.localizeDigits(String.valueOf(listener.getSelectedCount(data)))).replace("(y)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                } else {
                    simpleHolder.minimumMaximum.setText("(x)\\(y)".replace("(x)", PriceFormatter.localizeDigits(String.valueOf(listener.getSelectedCount(data)))).replace("(y)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                }

                simpleHolder.minimumMaximum.setVisibility(View.VISIBLE);

                // With the default texts, minimum 1 and maximum 3 gives "(Select at least 1)", and
                // minimum 2 with maximum 2 gives "(Select 2)". A maximum below the minimum shows
                // no hint, but the hint keeps its space because it is set INVISIBLE.
                if (maximum > minimum) {
                    simpleHolder.select.setText(SessionCache.getInstance().translateOrDefault("select_atleast", "(Select at least (x))").replace("(x)", PriceFormatter.localizeDigits(String.valueOf(minimum))));
                    simpleHolder.select.setVisibility(View.VISIBLE);
                } else if (maximum == minimum) {
                    simpleHolder.select.setText(SessionCache.getInstance().translateOrDefault("select_x", "(Select (x))").replace("(x)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                    simpleHolder.select.setVisibility(View.VISIBLE);
                } else {
                    simpleHolder.select.setVisibility(View.INVISIBLE);
                }
            } else if (minimum == 0) {

                // With no minimum the counter is hidden. A maximum of 4 gives "(Select up to 4)",
                // while a maximum of 0 leaves the hint invisible.
                simpleHolder.minimumMaximum.setVisibility(View.GONE);

                if (maximum > 0) {
                    simpleHolder.select.setText(SessionCache.getInstance().translateOrDefault("select_up_to_x", "(Select up to (x))").replace("(x)", PriceFormatter.localizeDigits(String.valueOf(maximum))));
                    simpleHolder.select.setVisibility(View.VISIBLE);
                } else {
                    simpleHolder.select.setVisibility(View.INVISIBLE);
                }
            } else {
                simpleHolder.select.setVisibility(View.INVISIBLE);
            }
        } else {
            simpleHolder.minimumMaximum.setVisibility(View.GONE);
            simpleHolder.select.setVisibility(View.GONE);
        }

        // A fresh layout manager and item adapter are made on every bind, so a recycled row never
        // keeps the previous group's items or listener.
        simpleHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        ModifierItemsAdapter adapter = new ModifierItemsAdapter(activity, listener, data);


        // The listener captures this row's position as the group index it later reports to the
        // presenter.
        adapter.modifierListener = new ModifierSelectionListener(this, position);

        simpleHolder.recyclerView.setAdapter(adapter);
    }


    public int getItemCount() {
        return groups.size();
    }


    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.minimum_maximum)
        public TextView minimumMaximum;
        @BindView(R.id.select)
        public TextView select;
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;

        public ViewHolderData(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * ModifierSelectionListener never calls onSelect; it only uses this callback after casting it
     * to ComboModifierClickListener.
     */
    public interface SelectionCallback {
        void onSelect(String id, boolean checked);

    }

}
