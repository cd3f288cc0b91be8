/*
 * Drives the subscription home fragment inside a Robolectric activity from first display to its
 * dialog. It checks that the blocker overlay shows at once and is gone after two seconds of looper
 * time, gives the fragment two subscription ids and lays the list out, then taps a row to check
 * which activity starts and taps that row's info view to read the nutrition facts dialog.
 */
package com.ixravel.subscription;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.prefs.SessionCache;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionHomeTest {

    @Test
    public void listsItsEntriesOpensOneAndShowsNutritionFacts() {
        SessionCache.instance = new SessionCache(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SubscriptionHomeFragment fragment = new SubscriptionHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.blocker.getVisibility());
        // Advances the main looper's clock by two seconds, so anything posted with a delay inside
        // that window runs before the blocker is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, fragment.blocker.getVisibility());

        fragment.setSubscriptions(new ArrayList<>(Arrays.asList(11, 12)));
        RecyclerView list = fragment.listSubs;
        // Measuring with unspecified specs and then laying out into a 1000 by 2000 box gives the
        // RecyclerView room to create a child view for each of the two entries, which
        // getChildCount and getChildAt rely on.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        // Child 1 showing "12" shows that the rows follow the order of the list that was passed
        // in.
        assertEquals("12", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // Finger.tap sends a real down and up through the window root, so the row's own click
        // handling starts the next activity, which the activity's shadow records.
        Finger.tap(list.getChildAt(0));
        assertEquals(PreMadeStep1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Finger.tap(list.getChildAt(0).findViewById(R.id.info));
        // Running the looper lets the pending fragment transaction finish, so the dialog can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("NutritionFactsDialogFragment");
        View root = dialog.requireView();
        String[] shown = new String[4];
        // The ids are read in this order (carbs, fats, calories, protein) so that they line up
        // with the expected strings below.
        int[] ids = {R.id.carbs_value, R.id.fats_value, R.id.calories_value, R.id.protein_value};
        for (int i = 0; i < 4; i++) shown[i] = ((TextView) root.findViewById(ids[i])).getText().toString();
        assertEquals(Arrays.asList("62g", "42g", "8310", "25g"), Arrays.asList(shown));
    }
}
