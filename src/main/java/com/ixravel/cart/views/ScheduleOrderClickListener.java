package com.ixravel.cart.views;

import android.view.View;

import com.ixravel.main.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import cart.ScheduleListener;
import dialogs.ConfirmDialog;

/**
 * CartFragment clicks: 0 = clear the schedule, 1 = confirm the picked day and time, 2 = place the order (a scheduled
 * one once its confirmation is confirmed).
 */
public final class ScheduleOrderClickListener implements View.OnClickListener {
    public final CartFragment fragment;
    public final int type;

    public ScheduleOrderClickListener(CartFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                fragment.clearSchedule();
                break;
            case 1:
                // The slot sent with the order: the picked day and the picked time, e.g. "2024-05-02 18:30".
                String slot = fragment.selectedDay + " " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(fragment.scheduledTime);
                fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.f_2.COLLAPSED);
                fragment.showErrorMessage(slot);
                break;
            default:
                // A scheduled order is placed only through its confirmation (ActionClickListener case 6).
                if (fragment.scheduleSlot != null) {
                    MainActivity host = (MainActivity) fragment.getActivity();
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.message = fragment.schedTime.getText();
                    dialog.listener = new ScheduleListener(host, fragment);
                    host.showingDialog = true;
                    dialog.show(fragment.getChildFragmentManager(), ConfirmDialog.class.toString());
                    break;
                }
                fragment.proceed.setEnabled(false);
                fragment.showCheckoutButton();
                fragment.presenter.placeOrder(fragment.scheduleSlot);
        }
    }
}
