/*
 * Extends account.AccountView with methods named as the account screen uses them, and implements
 * the parent's methods as defaults that forward to those names. Address lists go to
 * showBookmarkedAddresses, the update and delete toggles set change-password and email visibility,
 * and errors and screen tracking go to showErrorMessage and logEvent. The profile, password and
 * address callbacks and the field error methods have empty defaults, so an implementer receives
 * nothing for them unless it overrides them.
 */
package le;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * account.AccountView under the names the account screen and its address rows give its methods:
 * the presenter's calls reach them through the defaults below.
 */
public interface AccountView extends account.AccountView {
    void showBookmarkedAddresses(ArrayList<Address> addresses);

    void setChangePasswordVisible(boolean visible);

    void setEmailVisible(boolean visible);

    void showErrorMessage(String message);

    void showInfoMessage(String message);

    void logEvent(String eventName, HashMap<String, String> params, String label, double value);

    /**
     * Redeclared without a default, so each implementer must supply it.
     */
    @Override
    void refreshSavedCards();

    void showTitle(String message);

    void showNotice(String message);

    void showWarningMessage(String message);

    void showHint(String message);

    void showSubtitle(String message);

    void showSuccess(String message);

    void showPlaceholder(String message);

    void onRefresh();

    void onNavigate();

    void onNothingToShow();

    void onSessionExpired();

    void onDataLoaded();

    @Override
    default void showAddresses(ArrayList<Address> addresses) {
        showBookmarkedAddresses(addresses);
    }

    @Override
    default void hideAddresses() {
        // Hiding is done by showing an empty list, so implementers handle a single path.
        showBookmarkedAddresses(new ArrayList<>());
    }

    @Override
    default void setUpdateEnabled(boolean enabled) {
        setChangePasswordVisible(enabled);
    }

    @Override
    default void setDeleteEnabled(boolean enabled) {
        setEmailVisible(enabled);
    }

    @Override
    default void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    default void trackScreenView(String category, HashMap<String, String> attributes, String name, double value) {
        // Arguments pass through in the same order: category becomes the event name, attributes
        // the params and name the label.
        logEvent(category, attributes, name, value);
    }

    @Override
    default void showFirstName(String firstName) {
    }

    @Override
    default void showLastName(String lastName) {
    }

    @Override
    default void showFirstNameError(String message) {
    }

    @Override
    default void showLastNameError(String message) {
    }

    @Override
    default void showPhoneNumberError(String message) {
    }

    @Override
    default void showPasswordError(String message) {
    }

    @Override
    default void showNewPasswordError(String message) {
    }

    @Override
    default void showConfirmNewPasswordError(String message) {
    }

    @Override
    default void onProfileUpdated() {
    }

    @Override
    default void onPasswordUpdated() {
    }

    @Override
    default void onAccountDeleted() {
    }

    @Override
    default void onAddressDeleted() {
    }

    @Override
    default void onAddressUpdated() {
    }
}
