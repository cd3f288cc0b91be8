/*
 * Prepares day views for a date picker: b returns true for every day it receives, and a gives each
 * view it receives the drawable loaded once in the constructor and sets that view's a field to
 * true.
 */
package app.datepicker;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import be.b_2;
import be.i_2;
import be.j_2;

import com.exit.android.R;

public final class AvailableDatesStyler implements i_2 {
    public final Drawable availableDrawable;

    public AvailableDatesStyler(Activity activity) {
        availableDrawable = activity.getResources().getDrawable(R.drawable.background_available_dates);
    }

    @Override // be.i_2
    public void a(j_2 dateView) {
        Drawable drawable = availableDrawable;
        // The check runs before the view is touched, so a missing resource leaves the view
        // unchanged.
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        dateView.c = drawable;
        dateView.a = true;
    }

    @Override // be.i_2
    public boolean b(b_2 calendarDay) {
        return true;
    }
}
