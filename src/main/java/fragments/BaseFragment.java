package fragments;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Base of the app's full-screen fragments.
 */
public class BaseFragment extends Fragment {

    /** The screen's answer to a load that found nothing. */
    public void onNoData() {
    }

    /** Opens sign-in, for a step that needs a signed-in customer. */
    public void openAuthScreen() {
    }

    /** Shows the server's messages about a refused request. */
    public void showErrors(List<String> messages) {
    }
}
