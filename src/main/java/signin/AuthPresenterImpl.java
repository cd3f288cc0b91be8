package signin;

import app.auth.AuthPresenter;
import app.auth.AuthPresenterHolder;

/** The auth presenter (AuthPresenterHolder) under the name the sign-in screen uses. */
public class AuthPresenterImpl extends AuthPresenterHolder {
    public AuthPresenterImpl(AuthPresenter view) {
        super(view);
    }
}
