package textcompat;

import android.text.Html;
import android.text.Spanned;

public final class HtmlTextUtils {

    /**
     * Html.fromHtml in the form that devices before API 24 have.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }
}
