/*
 * Checks a feedback form and, when every field passes, posts it as a multipart request. The
 * constructor registers this presenter on the activity. submitFeedback checks the name, email,
 * phone and comment fields, showing or clearing an error for each, then builds text parts and an
 * optional image part and queues the call. The response either tracks an event and shows a closing
 * dialog, or shows an error message.
 */
package feedback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.solosdk.api.handlers.FeedbackHandler;

import java.io.File;
import java.util.HashMap;

import logging.Logger;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import api.ApiClient;
import api.ApiConfig;
import api.ResponseCallback;
import network.CallbackAdapter;

public final class FeedbackPresenterImpl implements FeedbackPresenter {

    /**
     * Every use casts this to FeedbackActivity, so any other FeedbackView implementation fails
     * with a ClassCastException as soon as it is constructed.
     */
    public final FeedbackView view;

    public FeedbackPresenterImpl(final FeedbackView view) {
        this.view = view;
        ((FeedbackActivity) view).presenter = this;
    }

    @Override
    public final void start() {
        ((FeedbackActivity) view).setupViews();
        ((FeedbackActivity) view).setupTranslations();
    }

    @Override
    public final void submitFeedback(String name, String email, String phone, String comment, File image) {
        // Any failing field clears this flag. All four fields are still checked, so every error
        // shows at once, and a passing field gets an empty string, which clears an earlier error.
        // Each string must be non-null, since isEmpty is called on it.
        boolean success = true;

        // Emptiness is tested before format, so a blank name shows only the required message. The
        // format message falls back to fixed English text when no translation exists.
        if (name.isEmpty()) {
            ((FeedbackActivity) view).showFullNameError(SessionCache.getInstance().translate("full_name_required"));
            success = false;
        } else if (!PriceFormatter.isValidName(name)) {
            ((FeedbackActivity) view).showFullNameError(SessionCache.getInstance().translateOrDefault("name_validation", "Name fields should not accept numbers and special character."));
            success = false;
        } else {
            ((FeedbackActivity) view).showFullNameError("");
        }

        if (email.isEmpty()) {
            ((FeedbackActivity) view).showEmailAddressError(SessionCache.getInstance().translate("email_address_required"));
            success = false;
        } else if (!PriceFormatter.isValidEmail(email)) {
            ((FeedbackActivity) view).showEmailAddressError(SessionCache.getInstance().translate("email_address_invalid"));
            success = false;
        } else {
            ((FeedbackActivity) view).showEmailAddressError("");
        }

        if (phone.isEmpty()) {
            ((FeedbackActivity) view).showPhoneNumberError(SessionCache.getInstance().translate("phone_number_required"));
            success = false;
        } else if (!PriceFormatter.isValidPhone(phone)) {
            ((FeedbackActivity) view).showPhoneNumberError(SessionCache.getInstance().translate("phone_number_invalid"));
            success = false;
        } else {
            ((FeedbackActivity) view).showPhoneNumberError("");
        }

        // The comment has only an emptiness rule, with no format check.
        if (comment.isEmpty()) {
            ((FeedbackActivity) view).showCommentError(SessionCache.getInstance().translate("comment_required"));
            success = false;
        } else {
            ((FeedbackActivity) view).showCommentError("");
        }

        // Nothing is sent unless all four checks passed.
        if (success) {
            FeedbackHandler handler = ApiClient.INSTANCE.create(FeedbackHandler.class);
            ResponseCallback callback = new ResponseCallback() {

                @Override
                public final void onSuccess(Object data) {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("Name", name);
                    properties.put("Email", email);
                    properties.put("Phone Number", phone);
                    properties.put("Comment", comment);
                    ((FeedbackActivity) view).trackEvent("LeaveReview",
                            properties, null, 0.0);
                    // The dialog's button runs FeedbackFinishListener, which backs out of this
                    // activity and then finishes it.
                    FeedbackActivity activity = (FeedbackActivity) view;
                    activity.showAlertDialog(SessionCache.getInstance().translate("feedback_sent"),
                            SessionCache.getInstance().translate("ok"), new FeedbackFinishListener(activity));
                }

                @Override
                public final void onError(Object data) {
                    // For a JSON object, the "error" entry may be an object holding "detail" or an
                    // array whose first element holds it; any other kind of value keeps
                    // "an_error_occurred". For example, {"error":[{"detail":"Bad phone"}]} shows
                    // "Bad phone". A missing key, an empty array or a missing detail throws
                    // JSONException and falls back to "feedback_error", as does a payload that is
                    // not a JSONObject.
                    Logger.log(data);
                    if (data instanceof JSONObject) {
                        try {
                            Object errorObject = ((JSONObject) data).get("error");
                            String message = SessionCache.getInstance().translate("an_error_occurred");
                            if (errorObject instanceof JSONObject) {
                                message = ((JSONObject) errorObject).getString("detail");
                            } else if (errorObject instanceof JSONArray) {
                                message = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            }
                            ((FeedbackActivity) view).showError(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ((FeedbackActivity) view).showError(SessionCache.getInstance().translate("feedback_error"));
                        }
                    } else {
                        ((FeedbackActivity) view).showError(SessionCache.getInstance().translate("feedback_error"));
                    }
                }
            };

            Call<ResponseBody> call;

            // Each text field goes as its own text/plain part, and the subject is always
            // "Feedback" rather than taken from the form.
            RequestBody nameRequest =
                    RequestBody.create(MediaType.Companion.parse("text/plain"), name);
            RequestBody emailRequest =
                    RequestBody.create(MediaType.Companion.parse("text/plain"), email);
            RequestBody phoneRequest =
                    RequestBody.create(MediaType.Companion.parse("text/plain"), phone);
            RequestBody subjectRequest =
                    RequestBody.create(MediaType.Companion.parse("text/plain"), "Feedback");
            RequestBody messageRequest =
                    RequestBody.create(MediaType.Companion.parse("text/plain"), comment);

            // With or without image.
            if (image != null) {
                RequestBody imageRequest = RequestBody.create(MediaType.Companion.parse("image/*"), image);
                // The image goes as the form field "image", with the file's name.
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("image", image.getName(), imageRequest);

                // Both branches send the same header map and text parts, and they differ only in
                // the image part.
                call = handler.postWithImage(ApiConfig.INSTANCE.getHeaderMap(), nameRequest, emailRequest, phoneRequest, subjectRequest,
                        messageRequest, imageBody);
            } else {
                call = handler.postWithoutImage(ApiConfig.INSTANCE.getHeaderMap(), nameRequest, emailRequest, phoneRequest, subjectRequest,
                        messageRequest);
            }

            // The request runs asynchronously, and CallbackAdapter passes the result on to the
            // success or error handler above.
            call.enqueue(new CallbackAdapter(callback));
        }
    }
}
