package te;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;

import app.prefs.DimenUtils;
import app.prefs.SessionCache;
import androidx.core.content.ContextCompat;

/**
 * Styles the buttons of a shared dialog once it shows, as BaseActivity.showMessageDialog does: no
 * all caps, and the theme colour, or the primary text colour when the main colour is white. A
 * button whose title is empty was left out and is not styled.
 */
public class ConfirmShowListener implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final String positiveTitle, negativeTitle;

    public ConfirmShowListener(BaseActivity activity, String positiveTitle, String negativeTitle) {
        this.activity = activity;
        this.positiveTitle = positiveTitle;
        this.negativeTitle = negativeTitle;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        int color = !SessionCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")
                ? DimenUtils.getThemeColor(activity)
                : ContextCompat.getColor(activity, R.color.primary_text);
        if (!positiveTitle.isEmpty()) style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), color);
        if (!negativeTitle.isEmpty()) style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), color);
    }

    private static void style(Button button, int color) {
        button.setAllCaps(false);
        button.setTextColor(color);
    }
}
