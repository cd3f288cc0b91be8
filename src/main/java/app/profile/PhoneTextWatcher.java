/*
 * Reformats the profile phone field with PriceFormatter.formatPhone after every edit and keeps the
 * cursor at the end of the result.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.account.views.EditProfileActivity;

import app.prefs.PriceFormatter;

public final class PhoneTextWatcher implements TextWatcher
{
    public final EditProfileActivity activity;

    public PhoneTextWatcher(EditProfileActivity editProfileActivity)
    {
        activity = editProfileActivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The watcher removes itself before setText and re-adds itself after; otherwise setText
        // would fire afterTextChanged again and recurse without end.
        activity.phoneNumber.removeTextChangedListener(this);
        activity.phoneNumber.setText(PriceFormatter.formatPhone(activity.phoneNumber.getText().toString()));
        // The cursor is always moved to the end, so an edit in the middle of the number sends it
        // there.
        activity.phoneNumber.setSelection(activity.phoneNumber.getText().length());
        activity.phoneNumber.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
