package app.textfield;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.a_2;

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
        a_2 end = new a_2(layout);
        end.w.setOnLongClickListener(view -> true);

        end.attach(new PasswordToggleDelegate(end));

        assertNull(end.C);
        assertFalse(end.w.isLongClickable());
    }
}
