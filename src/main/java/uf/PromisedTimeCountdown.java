/*
 * A CountDownTimer that ticks every 1000 ms and writes the time left into the activity's
 * promisedTime view. It fills the translated template's (x) with minutes and (y) with seconds.
 */
package uf;

import android.os.CountDownTimer;

import com.ixravel.history.views.OrderActivity;

import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

/** Counts down to the order's promised time on the screen, each second, as "(x)m (y)s left". */
public class PromisedTimeCountdown extends CountDownTimer {
    public final OrderActivity activity;

    public PromisedTimeCountdown(OrderActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates to whole seconds, then splits them, e.g. 125400 ms gives 125 s, shown as 2
        // minutes and 5 seconds.
        long seconds = millisUntilFinished / 1000;
        show(seconds / 60, seconds % 60);
    }

    @Override
    public void onFinish() {
        // Shows 0m 0s explicitly, since the last onTick need not reach zero.
        show(0, 0);
    }

    private void show(long minutes, long seconds) {
        activity.promisedTime.setText(SessionCache.getInstance().translateOrDefault("minutes_seconds_left", "(x)m (y)s left")
                .replace("(x)", PriceFormatter.formatValue(String.valueOf(minutes)))
                .replace("(y)", PriceFormatter.formatValue(String.valueOf(seconds))));
    }
}
