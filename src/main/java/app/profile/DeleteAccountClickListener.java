/*
 * Opens a cancelable DeleteAccountDialog on click. The dialog's listener shows the activity's
 * loading dialog and calls its presenter's deleteAccount on delete. Its onClose is empty, so the
 * close the dialog reports on every dismissal has no effect here.
 */
package app.profile;

import android.view.View;

import com.ixravel.account.views.EditProfileActivity;

public final class DeleteAccountClickListener implements View.OnClickListener
{
    public final EditProfileActivity activity;

    public DeleteAccountClickListener(EditProfileActivity editProfileActivity)
    {
        activity = editProfileActivity;
    }

    @Override
    public void onClick(View view)
    {
        DeleteAccountDialog.DeleteAccountListener deleteAccountListener = new DeleteAccountDialog.DeleteAccountListener() {
            @Override
            public void onDelete() {
                activity.showLoadingDialog();
                activity.presenter.deleteAccount();
            }

            @Override
            public void onClose() {

            }
        };
        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog();
        // Set before show because the dialog's delete button and onDismiss call the listener
        // directly.
        deleteAccountDialog.listener = deleteAccountListener;
        deleteAccountDialog.setCancelable(true);
        deleteAccountDialog.show(activity.getSupportFragmentManager(), DeleteAccountDialog.class.toString());
    }
}
