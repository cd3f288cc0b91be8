package app.splash;

/**
 * What the splash screen asks of its presenter.
 */
public interface SplashContract {
    void setUseCache(boolean useCache);

    void start();
}
