// Stand-in for material-calendarview's DayViewDecorator (minified be.i_2): a = decorate, b = shouldDecorate.
package be;

public interface i_2 {
    void a(j_2 view);

    boolean b(b_2 day);
}
