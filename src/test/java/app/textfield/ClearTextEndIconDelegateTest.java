/*
 * Checks the clear-text end icon on a TextInputLayout built in code. The icon is hidden while the
 * field is empty, becomes fully visible once the focused field holds text, and tapping it empties
 * the field and hides the icon again.
 */
package app.textfield;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearTextEndIconDelegateTest {

    @Test
    public void iconShowsWithTextInTheFocusedFieldAndClearsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // TextInputLayout needs a Material Components theme, so the theme is set before the layout
        // is constructed.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        TextInputLayout layout = new TextInputLayout(activity);
        TextInputEditText field = new TextInputEditText(layout.getContext());
        layout.addView(field);
        activity.setContentView(layout);
        // The EndCompoundLayout wraps the text layout, and attach installs the delegate that
        // drives its end icon.
        EndCompoundLayout end = new EndCompoundLayout(layout);
        end.attach(new ClearTextEndIconDelegate(end));
        assertFalse(layout.isEndIconVisible());

        field.requestFocus();
        field.setText("burger");
        // Idling lets the text change reach the delegate. Alpha 1 then shows that the icon has
        // finished fading in.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.isEndIconVisible());
        assertEquals(1f, end.endIconView.getAlpha(), 0.001f);

        Finger.tap(end.endIconView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field.getText().toString());
        assertFalse(layout.isEndIconVisible());
    }
}
