/*
 * Declares the sign-in screen's contract: a loading state, titled error displays for credential,
 * register, server and token failures, an email error, and a hook that receives registration data.
 */
package app.auth;

import mvp.MvpView;

public interface SignInView extends MvpView {
    void onRegisterData(String first, String second, String third, String fourth, String fifth, String sixth);

    void showCredentialsError(String title, String message);

    void showEmailError(String message);

    void showLoading();

    void showRegisterError(String title, String message);

    void showServerError(String title, String message);

    void showTokenError(String title, String message);
}
