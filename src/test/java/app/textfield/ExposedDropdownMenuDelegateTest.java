/*
 * Checks the exposed dropdown end icon. Tapping the arrow opens the AutoCompleteTextView's popup
 * and marks both the delegate and the icon as open. Picking an entry fills the field, closes the
 * popup and clears both marks.
 */
package app.textfield;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExposedDropdownMenuDelegateTest {

    @Test
    public void arrowOpensTheListAndAPickedItemFillsTheField() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        TextInputLayout layout = new TextInputLayout(activity);
        AutoCompleteTextView field = new AutoCompleteTextView(layout.getContext());
        // Two entries, so list position 1 is "Large".
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"Small", "Large"}));
        layout.addView(field);
        activity.setContentView(layout);
        EndCompoundLayout end = new EndCompoundLayout(layout);
        ExposedDropdownMenuDelegate delegate = new ExposedDropdownMenuDelegate(end);
        end.attach(delegate);
        // The icon becomes visible only after the looper has run once the delegate is attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.isEndIconVisible());

        // 200 ms of idling lets the popup open. The icon's checked state follows whether the
        // dropdown is shown.
        Finger.tap(end.endIconView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(field.isPopupShowing());
        assertTrue(delegate.isDropdownShown());
        assertTrue(end.endIconView.isChecked());

        // Selecting position 1 and completing acts as a pick would. The delegate then has to see
        // the dismissal and uncheck the icon.
        field.setListSelection(1);
        field.performCompletion();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Large", field.getText().toString());
        assertFalse(field.isPopupShowing());
        assertFalse(delegate.isDropdownShown());
        assertFalse(end.endIconView.isChecked());
    }
}
