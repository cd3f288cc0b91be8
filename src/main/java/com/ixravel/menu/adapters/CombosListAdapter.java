/*
 * Top level of the combo editor, with one row per combo component. Each row holds that component's
 * options in a ComboItemListAdapter and, below them, the modifier groups of the first selected
 * option in a ComboModifiersGroupListAdapter. The row position goes down as the combo index to
 * both child adapters. It also goes to the ComboModifierClickListener together with the selected
 * option's index, so presenter callbacks can locate the component and the option. Child adapters
 * are rebuilt from the model on every bind, so selection state lives in the model objects, not in
 * the views.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.prefs.ConfigProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;

public final class CombosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<MenuItemComponents> combos;
    public MenuPresenter listener;
    public Activity activity;

    public CombosListAdapter(Activity activity, ArrayList<MenuItemComponents> combos, MenuPresenter listener) {
        this.combos = combos;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        return new ViewHolderData(inflater.inflate(R.layout.item_combos, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderData simpleHolder = (ViewHolderData) holder;

        MenuItemComponents data = combos.get(position);

        // A component with no options hides its whole container. Because holders are recycled, the
        // non-empty case sets VISIBLE again.
        if (!data.items.isEmpty()) {

            simpleHolder.mainComboContainer.setVisibility(View.VISIBLE);

            simpleHolder.sideLabel.setText(localize(ConfigProvider.getInstance().getLanguage(), data.name));

            // A new child adapter is created on every bind, with this row's position as its
            // comboIndex.
            ComboItemListAdapter listAdapter = new ComboItemListAdapter(activity, data.items, listener, position);
            simpleHolder.itemsSideList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();

            // The first selected item wins. If none is selected, yourWayList is hidden.
            int selectedIndex = -1;

            ArrayList<ComponentModifierItem> allSelectedModifiers = data.items;
            for (int i = 0; i < allSelectedModifiers.size(); i++) {

                ComponentModifierItem modifierItem = allSelectedModifiers.get(i);
                if (modifierItem.selected) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex != -1) {
                // An option without modifier groups also hides the list, so yourWayList shows only
                // when some option is selected and that option has groups.
                if (!data.items.get(selectedIndex).modifierGroups.isEmpty()) {
                    // The selected option's name in the current language becomes the suffix on
                    // every group heading in the nested list.
                    String label = data.items.get(selectedIndex).name.getValue(ConfigProvider.getInstance().getLanguage());
                    ComboModifiersGroupListAdapter listAdapterMain = new ComboModifiersGroupListAdapter(activity, data.items.get(selectedIndex).modifierGroups, listener, new ComboModifierClickListener(this, position, selectedIndex), label);
                    simpleHolder.yourWayList.setAdapter(listAdapterMain);
                    simpleHolder.yourWayList.setVisibility(View.VISIBLE);
                    // The layout manager's scroll state is saved before notifying and restored
                    // after, so refreshing the groups keeps the list where it was. If there is no
                    // layout manager the save throws, and the catch still notifies.
                    try {
                        Parcelable recyclerViewState = simpleHolder.yourWayList.getLayoutManager().onSaveInstanceState();
                        listAdapterMain.notifyDataSetChanged();
                        simpleHolder.yourWayList.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                    } catch (Exception e) {
                        listAdapterMain.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                } else {
                    simpleHolder.yourWayList.setVisibility(View.GONE);
                }

            } else {
                simpleHolder.yourWayList.setVisibility(View.GONE);
            }

        } else {

            simpleHolder.mainComboContainer.setVisibility(View.GONE);

        }
    }

    public int getItemCount() {
        return combos.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.mainComboContainer)
        public LinearLayout mainComboContainer;
        @BindView(R.id.sideLabel)
        public TextView sideLabel;
        @BindView(R.id.itemsSideList)
        public RecyclerView itemsSideList;
        @BindView(R.id.yourWayList)
        public RecyclerView yourWayList;


        public ViewHolderData(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Same mapping as in ComboItemListAdapter: "en-us" gives English, "fr" gives French, anything
     * else gives Arabic, with case ignored.
     */
    private String localize(String lang, Translated name) {

        if (lang.equalsIgnoreCase("en-us")) {
            return name.getEnglish();
        } else if (lang.equalsIgnoreCase("fr")) {
            return name.getFrench();
        } else {
            return name.getArabic();
        }
    }
}
