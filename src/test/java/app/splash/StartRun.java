/*
 * Launches the app against the local ordering server, waits until the launcher opens the main
 * screen, and prints what each screen shows. Each screen is printed under a "== ClassName" line,
 * followed by the text of every visible, non-empty TextView in its window. The main screen gets
 * three seconds of wall-clock time first, so content loaded in the background has time to appear.
 */
package app.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import env.AppEnvironment;
import server.OrderingServer;
import server.StandIn;

/**
 * The README's start command (mvn -B -q test -Dtest=StartRun): runs the app from its launcher
 * against the stand-in server on loopback and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() {
        OrderingServer server = StandIn.start();
        AppEnvironment.contentHost = server.url();
        // A push token is delivered before launch, as in the start tests, so the device
        // registration can go ahead.
        Robolectric.setupService(FirebaseService.class).onNewToken("start-run");
        System.out.println("Stand-in server: " + server.url());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // StandIn.await serves here only to let three seconds of real time pass before the main
        // screen is printed.
        long end = System.currentTimeMillis() + 3000;
        StandIn.await(() -> System.currentTimeMillis() > end);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree. The indent is passed
        // down unchanged, so every text is printed with the same two spaces.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
