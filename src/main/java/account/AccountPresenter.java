package account;

import com.ixravel.account.LocationViewHolder;

/** The account screens' presenter; le.AccountPresenter is the same presenter under another name. */
public interface AccountPresenter {
    void start();

    /** Shows the signed-in customer and reloads the saved cards. */
    void loadUserDetails();

    /** Loads the customer's bookmarked addresses from the server. */
    void loadAddresses();

    /** Shows the addresses given as JSON (as the account screen passes them on), or loads them when empty. */
    void loadAddresses(String locations);

    void logout();

    void updateProfile(String firstName, String lastName, String phoneNumber, String email, String newPassword, String confirmPassword);

    void changePassword(String currentPassword, String newPassword, String confirmPassword);

    void deleteAccount();

    int getAddressCount();

    void bindAddress(int position, LocationViewHolder holder);
}
