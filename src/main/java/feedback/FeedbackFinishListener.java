/*
 * Answers any button of the dialog by running the activity's back-press handling and then
 * finishing the activity.
 */
package feedback;

import android.content.DialogInterface;

import com.ixravel.feedback.FeedbackActivity;

public final class FeedbackFinishListener implements DialogInterface.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackFinishListener(final FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onBackPressed();
        activity.finish();
    }
}
