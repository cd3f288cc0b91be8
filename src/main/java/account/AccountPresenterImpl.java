/*
 * Drives the account screens over the customers API. Each request goes through
 * ApiClient.INSTANCE.execute with the session token and the signed-in customer's id, and its
 * callback reports to the AccountView given at construction. The constructor registers itself with
 * that view, so creating the presenter is what wires the screen to it. Bookmarked addresses arrive
 * as JSON, Gson parses them into addresses, and that list backs getAddressCount and bindAddress
 * for the address list. Forms are checked field by field through check before any request is sent,
 * and failures come back as the server's error detail or a translated fallback.
 */
package account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import api.ApiConfig;
import api.ResponseCallback;
import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import ordering.ListCallback;

/**
 * The account screens' presenter: the signed-in customer's details, saved cards and bookmarked
 * addresses, and the profile, password and account-deletion requests, validated first.
 */
public final class AccountPresenterImpl implements AccountPresenter {
    public final AccountView view;
    /**
     * Replaced as a whole on each load, and empty until the first one, so the count is 0 before
     * any load.
     */
    public ArrayList<Address> addresses = new ArrayList<>();

    public AccountPresenterImpl(AccountView view) {
        this.view = view;
        view.setPresenter(this);
    }

    private static CustomersHandler customers() {
        return ApiClient.INSTANCE.create(CustomersHandler.class);
    }

    private static String customerId() {
        // Read on each call, so a request uses whoever is signed in at that moment.
        return AppSession.instance.getCustomer().getId();
    }

    private static String translate(String key, String fallback) {
        return SessionCache.getInstance().translateOrDefault(key, fallback);
    }

    /** The server's error detail ({"error": {...}} or {"error": [{...}]}), else the fallback. */
    public static String errorDetail(Object response, String fallback) {
        // {"error":[{"detail":"Bad"}]} gives "Bad", and so does {"error":{"detail":"Bad"}}. An
        // empty array, an error object without detail, or a response that is not a JSONObject
        // gives the fallback.
        if (response instanceof JSONObject) {
            Object error = ((JSONObject) response).opt("error");
            if (error instanceof JSONArray && ((JSONArray) error).length() > 0)
                error = ((JSONArray) error).opt(0);
            if (error instanceof JSONObject)
                return ((JSONObject) error).optString("detail", fallback);
        }
        return fallback;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        // Sends no attributes, no name and a value of 0.
        view.trackScreenView("MyAccountView", new HashMap<>(), null, 0.0);
    }

    @Override
    public void loadUserDetails() {
        Customer customer = AppSession.instance.getCustomer();
        // With no customer in the session, neither the details nor the card request happen.
        if (customer == null)
            return;
        Customer.Attributes attributes = customer.getAttributes();
        view.showUserDetails(attributes.getFirstName(), attributes.getLastName(), attributes.getMobile(), attributes.getEmail());
        // Enabled only when the account type equals "full", in any case. A null type gives false.
        view.setUpdateEnabled("full".equalsIgnoreCase(attributes.getAccountType()));
        view.setDeleteEnabled(attributes.getEmail() != null && !attributes.getEmail().isEmpty());
        ApiClient.INSTANCE.execute(customers().getCards(ApiConfig.instance.getToken(), customer.getId()), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // The card data goes to ListCallback before the view refreshes. The error branch
                // refreshes too, so the view is told either way.
                new ListCallback().onSuccess(data);
                view.refreshSavedCards();
            }

            @Override
            public void onError(Object data) {
                view.refreshSavedCards();
            }
        });
    }

    @Override
    public void loadAddresses() {
        ApiClient.INSTANCE.execute(customers().getAddresses(ApiConfig.instance.getToken(), customerId()), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONArray list = ((JSONObject) data).optJSONArray("data");
                // A response with no "data" array shows an empty list and no error.
                showAddresses(list == null ? "[]" : list.toString());
            }

            @Override
            public void onError(Object data) {
                view.hideAddresses();
                view.showError(errorDetail(data, translate("an_error_occurred", "An error occurred")));
            }
        });
    }

    @Override
    public void loadAddresses(String locations) {
        // Null or "" fetches from the server. "[]" is not empty, so it shows an empty list without
        // a request.
        if (locations == null || locations.isEmpty())
            loadAddresses();
        else
            showAddresses(locations);
    }

    private void showAddresses(String json) {
        addresses = new Gson().fromJson(json, new TypeToken<ArrayList<Address>>() {}.getType());
        view.showAddresses(addresses);
    }

    @Override
    public int getAddressCount() {
        return addresses.size();
    }

    @Override
    public void bindAddress(int position, LocationViewHolder holder) {
        // The position has to be below getAddressCount, which reads the same list.
        Address.Attributes address = addresses.get(position).getAttributes();
        holder.type.setText(address.getLabel());
        holder.address.setText(address.getLine1());
        holder.zip.setText(address.getLine2());
    }

    @Override
    public void logout() {
        // The session's customer is cleared by the screen; the token goes with it.
        ApiConfig.instance.setToken("");
    }

    /** Shows the message, or hides the field's error when the value passed (message ""). */
    private static boolean check(boolean failed, String message, java.util.function.Consumer<String> show) {
        // Always calls show, so a field that passes has its earlier error cleared with "". Returns
        // true when the check passed.
        show.accept(failed ? message : "");
        return !failed;
    }

    @Override
    public void updateProfile(String firstName, String lastName, String phoneNumber, String email, String newPassword, String confirmPassword) {
        // A field's format is checked only when it is non-empty, so each field shows one message.
        // All fields are checked before the return, so every error appears at once. The email is
        // sent as given without a check.
        boolean valid = check(firstName.isEmpty(), translate("first_name_required", "First name is required"), view::showFirstNameError);
        if (valid && !PriceFormatter.isValidName(firstName))
            valid = check(true, translate("name_validation", "Name fields should not accept numbers and special character."), view::showFirstNameError);
        boolean lastValid = check(lastName.isEmpty(), translate("last_name_required", "Last name is required"), view::showLastNameError);
        if (lastValid && !PriceFormatter.isValidName(lastName))
            lastValid = check(true, translate("name_validation", "Name fields should not accept numbers and special character."), view::showLastNameError);
        boolean phoneValid = check(phoneNumber.isEmpty(), translate("phone_number_required", "Phone number is required"), view::showPhoneNumberError);
        if (phoneValid && !PriceFormatter.isValidPhone(phoneNumber))
            phoneValid = check(true, translate("phone_number_invalid", "Phone number is invalid"), view::showPhoneNumberError);
        // A new password is optional; when given, the confirmation must match it.
        boolean passwordValid = check(newPassword.isEmpty() && !confirmPassword.isEmpty(), translate("password_required", "Password is required"), view::showNewPasswordError);
        // &= still runs the match check after the first one fails. New "" with confirm "x" fails
        // both, and new "a" with confirm "" fails only the match.
        passwordValid &= check(!newPassword.equals(confirmPassword), translate("passwords_do_not_match", "Passwords do not match"), view::showPasswordError);
        if (!(valid && lastValid && phoneValid && passwordValid))
            return;

        Map<String, String> attributes = new HashMap<>();
        attributes.put("first-name", firstName);
        attributes.put("last-name", lastName);
        attributes.put("mobile", phoneNumber);
        attributes.put("email", email);
        // The password key is sent only when a new password was typed.
        if (!newPassword.isEmpty())
            attributes.put("password", newPassword);
        ApiClient.INSTANCE.execute(customers().updateCustomer(ApiConfig.instance.getToken(), customerId(), attributes), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject customer = ((JSONObject) data).optJSONObject("data");
                // When the response carries the customer, it replaces the session's user before
                // the view is told.
                if (customer != null)
                    AppSession.instance.setUser(new Gson().fromJson(customer.toString(), Customer.class));
                view.onProfileUpdated();
            }

            @Override
            public void onError(Object data) {
                view.showError(errorDetail(data, translate("an_error_occurred", "An error occurred")));
            }
        });
    }

    @Override
    public void changePassword(String currentPassword, String newPassword, String confirmPassword) {
        String required = translate("password_required", "Password is required");
        boolean valid = check(currentPassword.isEmpty(), required, view::showPasswordError);
        // Non-short-circuit &= checks all three fields, so every error shows together. An empty
        // confirmation reports "required" and a filled but different one reports the mismatch.
        valid &= check(newPassword.isEmpty(), required, view::showNewPasswordError);
        valid &= check(confirmPassword.isEmpty() || !confirmPassword.equals(newPassword),
                confirmPassword.isEmpty() ? required : translate("passwords_do_not_match", "Passwords do not match"), view::showConfirmNewPasswordError);
        if (!valid)
            return;

        Map<String, String> passwords = new HashMap<>();
        passwords.put("current-password", currentPassword);
        passwords.put("password", newPassword);
        ApiClient.INSTANCE.execute(customers().changePassword(ApiConfig.instance.getToken(), customerId(), passwords), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                view.onPasswordUpdated();
            }

            @Override
            public void onError(Object data) {
                String detail = errorDetail(data, translate("an_error_occurred", "An error occurred"));
                // The server refuses a wrong current password with 403, a new password it won't take with 422.
                JSONObject error = data instanceof JSONObject ? ((JSONObject) data).optJSONObject("error") : null;
                // A response without an error object goes to the general error. The status is
                // compared as the string "403", and any other status, missing included, goes to
                // the new-password field.
                if (error == null)
                    view.showError(detail);
                else if ("403".equals(error.optString("status")))
                    view.showPasswordError(detail);
                else
                    view.showNewPasswordError(detail);
            }
        });
    }

    @Override
    public void deleteAccount() {
        ApiClient.INSTANCE.execute(customers().deleteCustomer(ApiConfig.instance.getToken(), customerId()), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                view.onAccountDeleted();
            }

            @Override
            public void onError(Object data) {
                view.showError(errorDetail(data, translate("an_error_occurred", "An error occurred")));
            }
        });
    }
}
