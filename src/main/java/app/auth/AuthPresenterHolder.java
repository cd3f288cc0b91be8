package app.auth;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import account.AccountPresenterImpl;
import api.ApiClient;
import api.ApiConfig;
import api.ResponseCallback;
import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

/**
 * The sign-in and register screens' presenter (signin.AuthPresenterImpl and auth.RegisterPresenter
 * are its other names). SignInView gives its requests scrambled names: showCredentialsError signs
 * in, showTokenError signs in with Google, showLoading signs in as a guest, showEmailError sends
 * the password reset and onRegisterData registers. presenter is the screen.
 */
public class AuthPresenterHolder implements SignInView {
    public final AuthPresenter presenter;

    public AuthPresenterHolder(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    private static CustomersHandler customers() {
        return ApiClient.INSTANCE.create(CustomersHandler.class);
    }

    private static String translate(String key, String fallback) {
        return SessionCache.getInstance().translateOrDefault(key, fallback);
    }

    private static String error(Object response) {
        return AccountPresenterImpl.errorDetail(response, translate("an_error_occurred", "An error occurred"));
    }

    /** Keeps the signed-in customer and its token ({"data": customer, "meta": {"access-token": ...}}) in the session, and loads their loyalty. */
    static Customer keepSession(Object response) {
        JSONObject body = (JSONObject) response;
        Customer customer = new Gson().fromJson(body.optJSONObject("data").toString(), Customer.class);
        ApiConfig.instance.setToken(token(response));
        AppSession.instance.setUser(customer);
        ApiClient.INSTANCE.loadLoyalty(customer.getId());
        return customer;
    }

    private static String token(Object response) {
        return ((JSONObject) response).optJSONObject("meta").optString("access-token");
    }

    /** The register screen shows its errors under its fields; the host's loading dialog ends with them. */
    private void endLoading() {
        if (presenter instanceof Fragment && ((Fragment) presenter).getActivity() instanceof BaseActivity)
            ((BaseActivity) ((Fragment) presenter).getActivity()).hideLoading();
    }

    @Override
    public void start() {
        presenter.setupViews();
        presenter.setupTranslations();
    }

    /** Signed in: links this device to the customer, then the screen goes on whatever the answer. */
    private final ResponseCallback signedIn = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            Customer customer = keepSession(data);
            ApiClient.INSTANCE.registerDevice(AppSession.instance.getPhoneToken(), AppSession.instance.getGuestId(),
                    customer.getAttributes().getMobile(), customer.getId(),
                    new ResultCallback(AuthPresenterHolder.this, customer.getId(), customer.getAttributes().getEmail(), "", ""));
        }

        @Override
        public void onError(Object data) {
            presenter.showError(error(data));
        }
    };

    /** Signs in with an e-mail or a mobile number and the password. */
    @Override
    public void showCredentialsError(String login, String password) {
        presenter.showFieldError(login.isEmpty() ? translate("username_required", "Please enter your e-mail or mobile number") : "");
        presenter.showToast(password.isEmpty() ? translate("password_required", "Password is required") : "");
        if (login.isEmpty() || password.isEmpty())
            return;
        // The server matches the username with the customer's e-mail or mobile number.
        Map<String, String> credentials = new HashMap<>();
        credentials.put("username", login);
        credentials.put("password", password);
        ApiClient.INSTANCE.execute(customers().login(credentials), signedIn);
    }

    /** Signs in with the id token of a Google sign-in. */
    @Override
    public void showTokenError(String idToken, String email) {
        Map<String, String> token = new HashMap<>();
        token.put("provider", "google");
        token.put("token", idToken);
        token.put("email", email);
        ApiClient.INSTANCE.execute(customers().signInWith(token), signedIn);
    }

    /** Signs in as a guest of this device. */
    @Override
    public void showLoading() {
        Map<String, String> device = new HashMap<>();
        device.put("uuid", AppSession.instance.getDeviceId());
        SignInCallback callback = new SignInCallback(this, "");
        ApiClient.INSTANCE.execute(customers().signInAsGuest(device), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                keepSession(data);
                callback.onSuccess(data);
            }

            @Override
            public void onError(Object data) {
                callback.onError(data);
            }
        });
    }

    /** Sends the password reset e-mail. */
    @Override
    public void showEmailError(String email) {
        if (!PriceFormatter.isValidEmail(email)) {
            presenter.showError(translate("email_address_invalid", "Please enter a valid e-mail address"));
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        ApiClient.INSTANCE.execute(customers().resetPassword(body), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                presenter.showEmailSent(translate("email_sent", "E-mail sent"));
            }

            @Override
            public void onError(Object data) {
                presenter.showError(error(data));
            }
        });
    }

    @Override
    public void onRegisterData(String firstName, String lastName, String phoneNumber, String email, String password, String confirmPassword) {
        String nameRule = translate("name_validation", "Name fields should not accept numbers and special character.");
        String first = firstName.isEmpty() ? translate("first_name_required", "First name is required") : PriceFormatter.isValidName(firstName) ? "" : nameRule;
        String last = lastName.isEmpty() ? translate("last_name_required", "Last name is required") : PriceFormatter.isValidName(lastName) ? "" : nameRule;
        String phone = phoneNumber.isEmpty() ? translate("phone_number_required", "Phone number is required") : PriceFormatter.isValidPhone(phoneNumber) ? "" : translate("phone_number_invalid", "Phone number is invalid");
        String mail = email.isEmpty() ? translate("email_address_required", "E-mail address is required") : PriceFormatter.isValidEmail(email) ? "" : translate("email_address_invalid", "Please enter a valid e-mail address");
        String pass = password.isEmpty() ? translate("password_required", "Password is required") : "";
        String confirm = confirmPassword.equals(password) ? "" : translate("passwords_do_not_match", "Passwords do not match");
        presenter.showWarning(first);
        presenter.showInfo(last);
        presenter.navigateTo(phone);
        presenter.showFieldError(mail);
        presenter.showToast(pass);
        presenter.showMessage(confirm);
        if (!(first + last + phone + mail + pass + confirm).isEmpty()) {
            endLoading();
            return;
        }
        Map<String, String> customer = new HashMap<>();
        customer.put("first-name", firstName);
        customer.put("last-name", lastName);
        customer.put("mobile", phoneNumber);
        customer.put("email", email);
        customer.put("password", password);
        ApiClient.INSTANCE.execute(customers().register(customer), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                Customer customer = keepSession(data);
                presenter.onRegistered(customer.getAttributes().getEmail(),
                        customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName(),
                        token(data));
            }

            @Override
            public void onError(Object data) {
                // The register screen shows the server's refusal (e.g. a taken e-mail) under the e-mail.
                presenter.showFieldError(error(data));
                endLoading();
            }
        });
    }

    /** No screen asks for these sign-ins. */
    @Override
    public void showRegisterError(String title, String message) {
    }

    @Override
    public void showServerError(String title, String message) {
    }
}
