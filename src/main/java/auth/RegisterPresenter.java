package auth;

import app.auth.AuthPresenter;
import app.auth.AuthPresenterHolder;

/** The auth presenter (AuthPresenterHolder) under the name the register screen uses. */
public class RegisterPresenter extends AuthPresenterHolder {
    public RegisterPresenter(AuthPresenter view) {
        super(view);
    }
}
