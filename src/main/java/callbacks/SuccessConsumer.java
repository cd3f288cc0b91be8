package callbacks;

import app.splash.SplashPresenter;
import io.reactivex.functions.Consumer;

/**
 * Keeps the loaded translations, which goes on with the device and application requests.
 */
public final class SuccessConsumer implements Consumer<String> {
    public final SplashPresenter presenter;
    public final int kind;

    public SuccessConsumer(SplashPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(String translations) {
        presenter.saveTranslations(translations);
    }
}
