/*
 * Listens for the keyboard's action key on the sign-in form: on Done it clicks the fragment's
 * sign-in button, so the button's own click handler runs, and then hides the soft keyboard.
 */
package editor;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixravel.auth.views.SignInFragment;

/** Done on the sign-in password signs in, as the sign-in button does, and hides the keyboard. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SignInFragment fragment;

    public EditorActionListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE)
            return false;
        fragment.binding.signIn.performClick();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}
