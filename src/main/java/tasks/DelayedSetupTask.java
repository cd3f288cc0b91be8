package tasks;

import android.content.Intent;

import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;

import api.ApiConfig;
import app.textfield.ExposedDropdownMenuDelegate;
import app.prefs.AppSession;
import app.prefs.SessionCache;

/** Delayed tasks of several screens (app code kept under this name); type selects the task. */
public final class DelayedSetupTask implements Runnable {
    public final Object target;
    public final int type;

    public DelayedSetupTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 5: {
                // After an edit of a dropdown field, its arrow follows whether the list is showing.
                ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) target;
                boolean showing = delegate.dropdown.isPopupShowing();
                delegate.setPopupShown(showing);
                delegate.skipNextTouch = showing;
                break;
            }
            case 12: {
                // The account is deleted: signed out as on the account screen, back to the home screen.
                EditProfileActivity activity = (EditProfileActivity) target;
                ApiConfig.instance.setToken("");
                SessionCache.getInstance().clearCart();
                AppSession.instance.setUser(null);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("isFromLogOut", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
