package ui;

import app.splash.SplashPresenter;
import io.reactivex.functions.Consumer;
import logging.Logger;

/**
 * The content could not be loaded: the failure is logged and the start goes on with whatever
 * translations are cached, as it does when the cache is used.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final SplashPresenter presenter;
    public final int kind;

    public ErrorConsumer(SplashPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger.log(error);
        presenter.fetchTranslations();
        presenter.fetchApplication();
    }
}
