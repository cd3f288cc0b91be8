/*
 * Switches the sign-in screen's language when the chosen segment differs from the configured
 * language.
 */
package segments;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInFragment;

import app.prefs.ConfigProvider;

/** The sign-in language switch: segment 0 is English, 1 Arabic; choosing the other language switches to it. */
public final class LanguageChangeListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final SignInFragment fragment;
    public final int type;

    public LanguageChangeListener(SignInFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onPositionChanged(int position) {
        // Read again on each change, so a language that is already active is not requested again.
        boolean arabic = ConfigProvider.getInstance().isArabic();
        // Position 0 under Arabic asks for English, and position 1 under English asks for Arabic;
        // any other case does nothing.
        if (position == 0 && arabic)
            ((AuthActivity) fragment.requireActivity()).changeLanguage("en");
        else if (position == 1 && !arabic)
            ((AuthActivity) fragment.requireActivity()).changeLanguage("ar");
    }
}
