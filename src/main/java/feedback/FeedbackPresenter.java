/*
 * Adds the single feedback-submission call to MvpView.
 */
package feedback;

import java.io.File;

import mvp.MvpView;

public interface FeedbackPresenter extends MvpView {

    void submitFeedback(String name, String emailAddress, String phoneNumber, String commentText, File image);
}
