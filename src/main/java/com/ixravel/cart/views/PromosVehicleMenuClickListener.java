/*
 * Handles three CartFragment buttons by type: 0 checks campaigns through the presenter, 1 opens
 * CurbsideActivity, and any other value goes back.
 */
package com.ixravel.cart.views;

import android.content.Intent;
import android.view.View;

import com.ixravel.curbside.CurbsideActivity;

/**
 * CartFragment clicks: 0 = show the promos, 1 = change the curbside vehicle, 2 = go to the menu.
 */
public final class PromosVehicleMenuClickListener implements View.OnClickListener {
    public final CartFragment fragment;
    public final int type;

    public PromosVehicleMenuClickListener(CartFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                fragment.presenter.checkCampaigns(true);
                break;
            case 1:
                // Request code 999. CurbsideActivity sets RESULT_OK after saving a car, and that
                // result comes back to the fragment.
                fragment.startActivityForResult(new Intent(fragment.getContext(), CurbsideActivity.class), 999);
                break;
            // Any type other than 0 or 1 ends up here and behaves like the back button.
            default:
                fragment.requireActivity().onBackPressed();
        }
    }
}
