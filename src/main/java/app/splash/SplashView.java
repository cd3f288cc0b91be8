/*
 * Lists the screen operations the splash presenter calls: country and campaign checks, opening the
 * next screen, loading an image, and showing dialogs.
 */
package app.splash;

import com.bumptech.glide.request.RequestOptions;

/**
 * What the splash presenter asks of its screen.
 */
public interface SplashView {
    void setPresenter(SplashContract presenter);

    void validateCountry();

    void validateCampaign();

    void openScreen(boolean loading, Object data);

    void loadImage(String url, RequestOptions options);

    void showForceUpdate(String message, String url);

    void showMessageDialog(String title, String message);

    void updateItemJson(String id, String json);
}
