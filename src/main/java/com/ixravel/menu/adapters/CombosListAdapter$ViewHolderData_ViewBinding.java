/*
 * Fills a combo component row's views into the holder when ButterKnife.bind runs: the outer
 * container, the component label, the option list and the list of the chosen option's modifier
 * groups.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import butterknife.internal.Utils;

public class CombosListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public CombosListAdapter$ViewHolderData_ViewBinding(CombosListAdapter.ViewHolderData target, View source) {
        // All four ids must exist in the row layout with matching view types; otherwise the bind
        // fails with the quoted field description.
        target.mainComboContainer = Utils.castView(Utils.findRequiredView(source, R.id.mainComboContainer, "field 'mainComboContainer'"), R.id.mainComboContainer, "field 'mainComboContainer'", LinearLayout.class);
        target.sideLabel = Utils.castView(Utils.findRequiredView(source, R.id.sideLabel, "field 'sideLabel'"), R.id.sideLabel, "field 'sideLabel'", TextView.class);
        target.itemsSideList = Utils.castView(Utils.findRequiredView(source, R.id.itemsSideList, "field 'itemsSideList'"), R.id.itemsSideList, "field 'itemsSideList'", RecyclerView.class);
        target.yourWayList = Utils.castView(Utils.findRequiredView(source, R.id.yourWayList, "field 'yourWayList'"), R.id.yourWayList, "field 'yourWayList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
