// Stand-in for material-calendarview 2.x's MaterialCalendarView (not served by Maven Central): one tappable
// day cell per day of the state's range; a tap selects the day, tells the listener and redraws the decorators.
// R = state, h_2 = state builder (d_4 = minimum, e = maximum, a() = commit), A = decorators, v = adapter,
// e() = invalidateDecorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import be.b_2;
import be.i_2;
import be.j_2;
import be.o_2;

public class MaterialCalendarView extends LinearLayout {
    public g_2 R = new g_2(null, null);
    public final List<i_2> A = new ArrayList<>();
    public final be.e v = new be.e(this);
    private o_2 listener;
    private b_2 selected;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class g_2 {
        public final b_2 minimum, maximum;

        g_2(b_2 minimum, b_2 maximum) {
            this.minimum = minimum;
            this.maximum = maximum;
        }
    }

    public final class h_2 {
        public b_2 d_4, e;

        public h_2(g_2 state) {
            d_4 = state.minimum;
            e = state.maximum;
        }

        public void a() {
            R = new g_2(d_4, e);
            showDays();
        }
    }

    public void setOnDateChangedListener(o_2 listener) {
        this.listener = listener;
    }

    public void setSelectedDate(LocalDate date) {
        selected = b_2.a(date);
        e();
    }

    private void showDays() {
        removeAllViews();
        // Without both bounds no days show; the library's view still shows months within its
        // default range then.
        if (R.minimum == null || R.maximum == null) return;
        for (LocalDate day = R.minimum.q; !day.isAfter(R.maximum.q); day = day.plusDays(1)) {
            final b_2 calendarDay = b_2.a(day);
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(day.getDayOfMonth()));
            cell.setContentDescription(day.toString());
            cell.setTag(calendarDay);
            cell.setOnClickListener(view -> {
                selected = calendarDay;
                if (listener != null) listener.O0(calendarDay);
                e();
            });
            addView(cell);
        }
        e();
    }

    public void e() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            j_2 facade = new j_2();
            for (i_2 decorator : v.p) {
                if (decorator.b((b_2) cell.getTag())) decorator.a(facade);
            }
            cell.setBackground(facade.c);
            cell.setSelected(cell.getTag().equals(selected));
        }
    }

    /**
     * These setters do nothing here; the library's view applies each to its day and header
     * display.
     */
    public void setShowOtherDates(int showOtherDates) {
    }

    public void setLeftArrow(int icon) {
    }

    public void setRightArrow(int icon) {
    }

    public void setDateTextAppearance(int style) {
    }

    public void setHeaderTextAppearance(int style) {
    }

    public void setWeekDayTextAppearance(int style) {
    }

    public void setWeekDayFormatter(f.m_2 formatter) {
    }
}
