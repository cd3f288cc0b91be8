/*
 * Exercises DrawableTextUtils on plain text views. One test binds DrawableParams to a
 * VectorTextView and reads the compound drawables back; the other applies TextParams with HTML
 * text and a size to a TextView and reads back the shown text and the pixel size.
 */
package app.ui.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;


import com.skydoves.balloon.vectortext.VectorTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textform.DrawableParams;
import textform.DrawablePosition;
import textform.TextParams;

@RunWith(RobolectricTestRunner.class)
public class DrawableTextUtilsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void putsTheDrawableOnItsSideWithItsSizeAndPadding() {
        VectorTextView view = new VectorTextView(context);
        DrawableParams params = new DrawableParams();
        params.drawable = new ColorDrawable(0xFFFF0000);
        params.position = DrawablePosition.END;
        params.width = 30;
        params.height = 20;
        params.padding = 7;

        DrawableTextUtils.bindDrawableTextViewParams(view, params);

        Drawable[] drawables = view.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom; in a left-to-right layout END
        // lands at index 2, so index 0 stays empty.
        assertNull(drawables[0]);
        // The drawable placed on that side reports the requested 30 by 20 as its intrinsic size.
        assertEquals(30, drawables[2].getIntrinsicWidth());
        assertEquals(20, drawables[2].getIntrinsicHeight());
        assertEquals(7, view.getCompoundDrawablePadding());
    }

    @Test
    public void showsHtmlTextAsPlainText() {
        TextView view = new TextView(context);
        TextParams params = new TextParams();
        params.text = "<b>Hot</b> deals";
        params.isHtml = true;
        params.size = 18f;

        DrawableTextUtils.applyTextParams(view, params);

        // The tags are parsed as markup, so only their text is left.
        assertEquals("Hot deals", view.getText().toString());
        // The size is taken in scaled pixels, so 18 becomes 18 times scaledDensity in pixels.
        assertEquals(18f * context.getResources().getDisplayMetrics().scaledDensity, view.getTextSize(), 0.01f);
    }
}
