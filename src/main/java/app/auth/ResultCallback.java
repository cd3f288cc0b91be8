/*
 * Reports a sign-in outcome to the held presenter however the request ends: onSuccess and onError
 * both call onSignedIn with the four strings captured at construction, and the response body is
 * ignored.
 */
package app.auth;

import app.network.ResponseCallback;
import logging.Logger;

public final class ResultCallback implements ResponseCallback {
    public final AuthPresenterHolder presenter;
    public final boolean success;
    public final String first, second, third, fourth;

    @Override
    public final void onError(Object obj) {
        Logger.checkNotNull(obj);
        AuthPresenter presenter2 = this.presenter.presenter;
        presenter2.onSignedIn(this.success, this.first, this.second, this.third, this.fourth);
    }

    @Override
    public final void onSuccess(Object obj) {
        AuthPresenter presenter2 = this.presenter.presenter;
        presenter2.onSignedIn(this.success, this.first, this.second, this.third, this.fourth);
    }

    public ResultCallback(AuthPresenterHolder authPresenterHolder, String first, String second, String third, String fourth) {
        this.presenter = authPresenterHolder;
        // Fixed to false, and no constructor argument sets it, so every call reports an
        // unsuccessful sign-in.
        this.success = false;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
