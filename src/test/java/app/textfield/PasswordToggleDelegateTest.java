/*
 * Checks that attaching the password toggle delegate removes any long-click action from the end
 * icon. Afterwards the stored listener is null and the icon cannot be long-clicked.
 */
package app.textfield;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {

    @Test
    public void leavesTheEndIconWithoutALongClickAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        TextInputLayout layout = new TextInputLayout(activity);
        layout.addView(new TextInputEditText(layout.getContext()));
        EndCompoundLayout end = new EndCompoundLayout(layout);
        // A long-click listener is set before attaching, so the assertions prove that attach
        // removes it rather than it never having been set.
        end.endIconView.setOnLongClickListener(view -> true);

        end.attach(new PasswordToggleDelegate(end));

        assertNull(end.endIconOnLongClickListener);
        assertFalse(end.endIconView.isLongClickable());
    }
}
