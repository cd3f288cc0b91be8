/*
 * Declares the presenter contract for the sign-in screen, bound to SignInView; the network
 * callbacks in this package report outcomes to it through onSignedIn and showError.
 */
package app.auth;

import mvp.MvpPresenter;

public interface AuthPresenter extends MvpPresenter<SignInView> {
    void finishView();

    void navigateTo(String destination);

    void onRegistered(String first, String second, String third);

    void onSignedIn(boolean success, String first, String second, String third, String fourth);

    void showEmailSent(String message);

    void showError(String message);

    void showFieldError(String message);

    void showInfo(String message);

    void showMessage(String message);

    void showSuccess(String message);

    void showToast(String message);

    void showWarning(String message);
}
