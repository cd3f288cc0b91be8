// Stand-in for material-calendarview's OnDateSelectedListener (minified be.o_2; its arguments collapsed to the day).
package be;

public interface o_2 {
    void O0(b_2 date);
}
