/*
 * Supplies a fixed two-page pager for authentication: page 0 is a sign-in fragment and page 1 a
 * register fragment. Both are built once in the constructor and kept in a list, and tab titles
 * come from the SessionCache singleton's translations.
 */
package app.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.prefs.SessionCache;

import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.auth.views.SignInFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AuthPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;

    @Override
    @NotNull
    public final Fragment getItem(int i) {
        // Indexes at or past the end of the list return null instead of throwing.
        if (i < this.fragments.size()) {
            return this.fragments.get(i);
        }
        return null;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        if (i == 0) {
            return SessionCache.getInstance().translate("sign_in");
        }
        // Any index other than 0 or 1 gets the superclass title.
        if (i != 1) {
            return super.getPageTitle(i);
        }
        return SessionCache.getInstance().translateOrDefault("register", "REGISTER");
    }

    @Override
    public final int getCount() {
        return 2;
    }

    public AuthPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.fragments.add(new SignInFragment());
        this.fragments.add(new RegisterFragment());
    }
}
