// Stand-in for material-calendarview's CalendarDay (minified be.b_2): one day, made by a(LocalDate), read as q.
package be;

import org.threeten.bp.LocalDate;

public final class b_2 {
    public final LocalDate q;

    private b_2(LocalDate date) {
        q = date;
    }

    public static b_2 a(LocalDate date) {
        return date == null ? null : new b_2(date);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && q.equals(((b_2) other).q);
    }

    @Override
    public int hashCode() {
        return q.hashCode();
    }
}
