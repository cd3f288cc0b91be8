// Stand-in for the Facebook SDK's LoginManager (minified as b6; Facebook login can't run here). Nobody is
// signed in through it, so logging out has nothing to clear.
package b6;

public class ExternalLoginManager {
    private static final ExternalLoginManager INSTANCE = new ExternalLoginManager();

    public static ExternalLoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
