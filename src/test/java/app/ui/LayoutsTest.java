/*
 * Puts every layout file of the app into one activity's window and checks two things. Image
 * buttons and the named state marks must have a drawable. No two children of a ConstraintLayout
 * may overlap once every part is shown and every text filled. assertNoTextOnAnother is also
 * public, so other tests can check that shown texts on live screens have room and do not overlap
 * in window coordinates. The all and name helpers are shared by all these checks.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** Every layout of the app in a window, as an eye and a finger meet it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Shows each of the app's layouts in a window of its theme and hands it on with its name. */
    private static void eachLayout(BiConsumer<String, View> check) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The directory is resolved against the working directory, and File.list returns null when
        // it does not exist. Each file name, without ".xml", is turned back into its layout
        // resource id.
        for (String file : new File("src/main/res/layout").list()) {
            String layout = file.replace(".xml", "");
            activity.setContentView(activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()));
            check.accept(layout, activity.findViewById(android.R.id.content));
        }
    }

    /**
     * Walks the tree depth first, including the view itself, and adds every instance of the type
     * to the given list, which it returns.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view))
            found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            all(((ViewGroup) view).getChildAt(i), type, found);
        return found;
    }

    private static String name(View view) {
        // A view without an id is named by its class, so failure messages still say which kind of
        // view it is.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Code only ever sets a picture on image buttons, and only shows or hides these marks, so the layout's own is
     * the one shown in every other state.
     */
    @Test
    public void everyImageButtonAndStateMarkShowsAPicture() {
        // Because && binds tighter than ||, every ImageButton is checked, along with any ImageView
        // whose id name is one of these marks.
        List<String> marks = List.of("checkSelected", "ivSoldout", "mukafaa_selected");
        eachLayout((layout, root) -> {
            for (ImageView image : all(root, ImageView.class, new ArrayList<>()))
                if (image instanceof ImageButton || image.getId() != View.NO_ID && marks.contains(name(image)))
                    assertNotNull(layout + ": " + name(image) + " shows no picture", image.getDrawable());
        });
    }

    /** A text on a picture (a badge on its icon) and dots on their slider may lie over it. */
    private static boolean mayLieOn(View a, View b) {
        // Either order may be allowed, so callers test both (a, b) and (b, a).
        return a instanceof TextView && b instanceof ImageView || a instanceof StrokeDotsIndicator && b instanceof ViewPager2;
    }

    @Test
    public void noConstraintLayoutPilesItsChildrenOnEachOther() {
        eachLayout((layout, root) -> {
            List<ConstraintLayout> groups = all(root, ConstraintLayout.class, new ArrayList<>());
            for (ConstraintLayout group : groups) {
                // Each group and its ancestors up to the root are made visible, then all its
                // descendants. This way, parts hidden by default are laid out too.
                for (View shown = group; shown != root; shown = (View) shown.getParent())
                    shown.setVisibility(View.VISIBLE);
                for (View child : all(group, View.class, new ArrayList<>()))
                    child.setVisibility(View.VISIBLE);
            }
            // Empty texts get "Ab" so that they take up space and can show an overlap.
            for (TextView text : all(root, TextView.class, new ArrayList<>()))
                if (text.getText().length() == 0)
                    text.setText("Ab");
            // Idling lets the layout pass run before any positions are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ConstraintLayout group : groups)
                for (int i = 0; i < group.getChildCount(); i++)
                    for (int j = i + 1; j < group.getChildCount(); j++) {
                        View a = group.getChildAt(i), b = group.getChildAt(j);
                        Rect ra = new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()), rb = new Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom());
                        // Only direct children of the same group are compared, and zero-sized
                        // views are skipped. Rect.intersects is strict, so (0,0,10,10) and
                        // (10,0,20,10), which only share an edge, do not count as overlapping.
                        boolean onEachOther = !ra.isEmpty() && !rb.isEmpty() && Rect.intersects(ra, rb);
                        assertFalse(layout + ": " + name(a) + " and " + name(b) + " lie on each other", onEachOther && !mayLieOn(a, b) && !mayLieOn(b, a));
                    }
        });
    }

    /** Fails when a shown text under the roots has no room or two lie on each other in the window. */
    public static void assertNoTextOnAnother(View... roots) {
        // Idling first lets pending layout finish, so positions are current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<TextView> texts = new ArrayList<>();
        for (View root : roots)
            for (TextView text : all(root, TextView.class, new ArrayList<>()))
                if (text.isShown() && text.getText().length() > 0)
                    texts.add(text);
        // A text with no width or no height has an empty rectangle in the window and fails.
        for (TextView text : texts)
            assertFalse(name(text) + " has no room", inWindow(text).isEmpty());
        // Every pair is compared, including texts under different roots, which is why positions
        // are taken in window coordinates.
        for (int i = 0; i < texts.size(); i++)
            for (int j = i + 1; j < texts.size(); j++)
                assertFalse(name(texts.get(i)) + " lies on " + name(texts.get(j)), Rect.intersects(inWindow(texts.get(i)), inWindow(texts.get(j))));
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The rectangle starts at the view's window position and spans its measured width and
        // height.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
