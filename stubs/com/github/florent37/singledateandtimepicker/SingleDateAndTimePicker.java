// Stand-in for florent37's SingleDateAndTimePicker (not served by Maven Central): shows the picked time as text
// (12-hour when setIsAmPm(true)); selectDate(Date) is the wheel being turned, and tells the listeners added with
// c (addOnDateChangedListener). Setters that only style the wheel are kept without effect.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final TextView text;
    private Locale locale = Locale.getDefault();
    private boolean amPm;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    public void c(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void selectDate(Date date) {
        String displayed = new SimpleDateFormat(amPm ? "hh:mm a" : "HH:mm", locale).format(date);
        text.setText(displayed);
        for (OnDateChangedListener listener : listeners) listener.onDateChanged(displayed, date);
    }

    public void setDefaultDate(Date date) {
        text.setText(new SimpleDateFormat(amPm ? "hh:mm a" : "HH:mm", locale).format(date));
    }

    /**
     * The locale and the 12-hour mode only change text formatted afterwards, whereas the real
     * picker updates its wheels at once.
     */
    public void setCustomLocale(Locale locale) {
        this.locale = locale;
    }

    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
    }

    public void setTextColor(int color) {
    }

    /**
     * This colours the whole text; the real picker colours only the selected row.
     */
    public void setSelectedTextColor(int color) {
        text.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        text.setTypeface(typeface);
    }

    public void setTextSize(int size) {
    }

    public void setSelectorColor(int color) {
    }

    public void setDisplayDays(boolean display) {
    }

    public void setDisplayMonths(boolean display) {
    }

    public void setDisplayYears(boolean display) {
    }
}
