package datepicker;

import android.graphics.drawable.Drawable;

import org.threeten.bp.LocalDate;

import be.b_2;
import be.i_2;
import be.j_2;

/**
 * Greys out the days an order can no longer be scheduled for: those before today.
 */
public final class UnavailableDatesDecorator implements i_2 {
    public final Drawable drawable;

    public UnavailableDatesDecorator(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(j_2 dateView) {
        dateView.c = drawable;
        dateView.a = true;
    }

    @Override
    public boolean b(b_2 calendarDay) {
        return calendarDay.q.isBefore(LocalDate.now());
    }
}
