package com.ixravel.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import app.prefs.SessionCache;
import app.splash.SplashContract;
import app.splash.SplashPresenter;
import app.splash.SplashView;
import constants.AppConstants;
import locale.LocaleUtils;

/**
 * The launcher screen: it shows the splash while its presenter loads content, the application
 * and the menu, then hands over to the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashView {
    public SplashContract presenter;
    public ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A notification's tap names a category or an item (type "categories" or "items") for the home page to open.
        if (getIntent().hasExtra("type")) {
            AppConstants.pendingType = getIntent().getStringExtra("type");
            AppConstants.pendingId = getIntent().getStringExtra("id");
        }
        SplashPresenter splashPresenter = new SplashPresenter(this);
        splashPresenter.setUseCache(true);
        splashPresenter.start();
    }

    @Override
    public void setPresenter(SplashContract presenter) {
        this.presenter = presenter;
    }

    public void setupViews() {
        progress = findViewById(R.id.progress);
    }

    // Nothing in the app reads a validated country or campaign at the start.
    @Override
    public void validateCountry() {
    }

    @Override
    public void validateCampaign() {
    }

    @Override
    public void openScreen(boolean loading, Object data) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadImage(String url, RequestOptions options) {
        Glide.with(getApplicationContext()).load(url).apply(options).preload();
    }

    /**
     * The app can't go on: the message stays up, and its button opens the store page of the update.
     */
    @Override
    public void showForceUpdate(String message, String url) {
        openScreen(false, null);
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(SessionCache.getInstance().translate("ok"), (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .show();
    }

    @Override
    public void updateItemJson(String id, String json) {
        LocaleUtils.saveTranslation(this, id, json);
    }

    /**
     * The app has no language picker, onboarding or location screen of its own, so every start
     * goes on to the main screen.
     */
    public void navigateToMainOrLanguage(boolean languageChosen, boolean showOnboarding, boolean forceLocation) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        startActivity(intent);
        finish();
    }
}
