package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of a scheduled order: the time as "hh:mm AM" and an ISO day ("2024-05-02") as "Thu, 02 May".
 */
public final class ScheduleFormatter {

    public static String formatTime(Date time) {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(time);
    }

    public static String formatDay(String day) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(day);
            return new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return day;
        }
    }
}
