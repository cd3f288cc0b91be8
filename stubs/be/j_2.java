// Stand-in for material-calendarview's DayViewFacade (minified be.j_2): c = background drawable, a = decorated.
package be;

import android.graphics.drawable.Drawable;

public final class j_2 {
    public Drawable c;
    public boolean a;
}
