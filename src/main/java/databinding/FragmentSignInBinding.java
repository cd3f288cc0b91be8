/*
 * Holds the views of the sign-in layout, each passed in through the constructor and kept in a
 * final field so the screen can reach them without looking them up. The username and password
 * fields are also handed to the SignInBinding base, so code written against that base works with
 * this screen's login fields. Apart from storing these references the class does no work.
 */
package databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import bindings.LanguageSwitchBinding;
import bindings.SignInBinding;

/** View binding of fragment_sign_in; its username and password are the SignInBinding's login and password. */
public final class FragmentSignInBinding extends SignInBinding {
    public final ScrollView root;
    public final TextView forgotPassword;
    public final MaterialButton google;
    public final MaterialButton guest;
    /**
     * The language switch is a nested binding, not a single view.
     */
    public final LanguageSwitchBinding language;
    public final TextView or;
    public final EditText password;
    public final CardView passwordContainer;
    public final TextView passwordError;
    public final TextView passwordLabel;
    /**
     * Phone number entry has its own field, label, error and prefix views, apart from the username
     * field.
     */
    public final EditText phoneNumber;
    public final TextView phoneNumberError;
    public final TextView phoneNumberLabel;
    public final TextView phoneNumberPrefix;
    public final MaterialButton signIn;
    public final EditText username;
    public final CardView usernameContainer;
    public final TextView usernameError;
    public final TextView usernameLabel;

    public FragmentSignInBinding(ScrollView root, TextView forgotPassword, MaterialButton google, MaterialButton guest,
                                 LanguageSwitchBinding language, TextView or, EditText password, CardView passwordContainer,
                                 TextView passwordError, TextView passwordLabel, EditText phoneNumber, TextView phoneNumberError,
                                 TextView phoneNumberLabel, TextView phoneNumberPrefix, MaterialButton signIn, EditText username,
                                 CardView usernameContainer, TextView usernameError, TextView usernameLabel) {
        // The base constructor runs first, so the base's login and password are set before any
        // field here; the same two views are stored again below as password and username.
        super(username, password);
        this.root = root;
        this.forgotPassword = forgotPassword;
        this.google = google;
        this.guest = guest;
        this.language = language;
        this.or = or;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.passwordError = passwordError;
        this.passwordLabel = passwordLabel;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.signIn = signIn;
        this.username = username;
        this.usernameContainer = usernameContainer;
        this.usernameError = usernameError;
        this.usernameLabel = usernameLabel;
    }
}
