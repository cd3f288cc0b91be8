package menuhelpers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * The search bar of the home page: widens or narrows it as its animation runs, and
 * shows or hides the keyboard as the search text gains or loses focus.
 */
public final class SearchAnimationListener implements ValueAnimator.AnimatorUpdateListener, View.OnFocusChangeListener {
    public final Fragment fragment;
    public final View searchCard;

    public SearchAnimationListener(NewMenuHomePageFragment fragment) {
        this.fragment = fragment;
        this.searchCard = fragment.searchCardContainer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        searchCard.getLayoutParams().width = (int) animator.getAnimatedValue();
        searchCard.requestLayout();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager keyboard = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            keyboard.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
