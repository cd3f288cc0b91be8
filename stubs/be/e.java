// Stand-in for material-calendarview's CalendarPagerAdapter (minified be.e): p = decorators, h() = redraw them.
package be;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.List;

public final class e {
    public List<i_2> p = new ArrayList<>();
    private final MaterialCalendarView calendar;

    public e(MaterialCalendarView calendar) {
        this.calendar = calendar;
    }

    public void h() {
        calendar.e();
    }
}
