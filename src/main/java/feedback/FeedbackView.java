package feedback;

import mvp.MvpPresenter;

/**
 * Binds MvpPresenter to FeedbackPresenter. It declares nothing of its own.
 */
public interface FeedbackView extends MvpPresenter<FeedbackPresenter> {
}
