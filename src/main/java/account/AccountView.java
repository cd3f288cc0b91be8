package account;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The account screens' view (account details, edit profile, change password). le.AccountView is
 * the same view under the names the account screen gives its methods.
 */
public interface AccountView {
    void setPresenter(Object presenter);

    void setupViews();

    void setupTranslations();

    void showUserDetails(String firstName, String lastName, String phoneNumber, String email);

    void showFirstName(String firstName);

    void showLastName(String lastName);

    void showFirstNameError(String message);

    void showLastNameError(String message);

    void showPhoneNumberError(String message);

    /** The current password on the password screen, the confirmation on the profile screen. */
    void showPasswordError(String message);

    void showNewPasswordError(String message);

    void showConfirmNewPasswordError(String message);

    void showError(String message);

    void showAddresses(ArrayList<Address> addresses);

    void hideAddresses();

    /** Whether the account can change its password (full accounts). */
    void setUpdateEnabled(boolean enabled);

    /** Whether the account has an e-mail to show. */
    void setDeleteEnabled(boolean enabled);

    void onProfileUpdated();

    void onPasswordUpdated();

    void onAccountDeleted();

    void onAddressDeleted();

    void onAddressUpdated();

    /** The saved cards in the session were reloaded. */
    default void refreshSavedCards() {
    }

    void trackScreenView(String category, HashMap<String, String> attributes, String name, double value);
}
