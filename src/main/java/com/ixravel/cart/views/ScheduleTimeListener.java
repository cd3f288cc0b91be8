package com.ixravel.cart.views;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

/**
 * Keeps the time turned to on the schedule wheel; the confirm button commits it.
 */
public final class ScheduleTimeListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final CartFragment fragment;

    public ScheduleTimeListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        fragment.scheduledTime = date;
    }
}
