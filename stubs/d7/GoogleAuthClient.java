// Stand-in for Google Play services' GoogleSignInClient (minified as d7; Google Sign-In can't run here).
// getSignInIntent names the sign-in screen without starting anything; signOut has nobody to sign out.
package d7;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleAuthClient {
    public final GoogleSignInOptions options;

    public GoogleAuthClient(Activity activity, GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId);
    }

    public void signOut() {
    }
}
