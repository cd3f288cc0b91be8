// Stand-in for material-calendarview's ArrayWeekDayFormatter (minified f.m_2): week-day labels from an array.
package f;

public final class m_2 {
    public final CharSequence[] weekDays;

    public m_2(CharSequence[] weekDays) {
        this.weekDays = weekDays;
    }
}
