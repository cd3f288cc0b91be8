package bindings;

import android.widget.EditText;

/** The sign-in form's login and password fields (FragmentSignInBinding is the whole screen's binding). */
public class SignInBinding {
    public final EditText loginInput;
    public final EditText passwordInput;

    public SignInBinding(EditText loginInput, EditText passwordInput) {
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
    }
}
