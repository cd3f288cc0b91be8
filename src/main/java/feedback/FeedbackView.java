package feedback;

import java.util.HashMap;

import mvp.MvpPresenter;

/**
 * Binds MvpPresenter to FeedbackPresenter, with the screen's loading and analytics hooks.
 */
public interface FeedbackView extends MvpPresenter<FeedbackPresenter> {
    void hideLoading();

    void trackEvent2(String eventName, HashMap<String, String> map, String label, double value);
}
