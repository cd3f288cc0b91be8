package fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's full-screen fragments.
 */
public class BaseFragment extends Fragment {
}
