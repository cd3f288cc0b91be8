package wb;

import com.ixravel.base.BaseActivity;
import com.ixravel.chat.ChatDialogFragment;

/**
 * Posted by BaseActivity.postChatMessage (with 6) on the UI thread: takes the new chat session and
 * shows the activity's latest chat message in the chat dialog.
 */
public final class ChatRunnable implements Runnable {
    public final BaseActivity activity;
    public final String sessionId;
    public final int action;

    public ChatRunnable(BaseActivity activity, String sessionId, int action) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.action = action;
    }

    @Override
    public void run() {
        activity.chatSessionId = sessionId;
        if (activity.chatDialog != null && activity.chatDialog.isAdded()) activity.chatDialog.dismiss();
        activity.chatDialog = ChatDialogFragment.newInstance(activity.chatMessage);
        activity.chatDialog.show(activity.getSupportFragmentManager(), "chat");
    }
}
