package datepicker;

import android.graphics.drawable.Drawable;

import be.b_2;
import be.i_2;
import be.j_2;

/**
 * Highlights the day picked in the schedule calendar; CartFragment replaces selectedDate on each pick.
 */
public final class SelectedDayDecorator implements i_2 {
    public final Drawable drawable;
    public b_2 selectedDate;

    public SelectedDayDecorator(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(j_2 dateView) {
        dateView.c = drawable;
        dateView.a = true;
    }

    @Override
    public boolean b(b_2 calendarDay) {
        return calendarDay.equals(selectedDate);
    }
}
