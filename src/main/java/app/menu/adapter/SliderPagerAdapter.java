/*
 * Builds every SliderFragment up front, one per slide in the given order, each holding its slide
 * and the shared navigator, and hands them to ViewPager2 by position.
 */
package app.menu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import home.SliderNavigator;

import java.util.ArrayList;

public final class SliderPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public SliderPagerAdapter(FragmentActivity fragmentActivity, SliderNavigator sliderNavigator, ArrayList<Slide> arrayList) {
        // The pages are tied to the activity's support fragment manager and lifecycle.
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        for (Slide slide : arrayList) {
            ArrayList<Fragment> fragments = this.fragments;
            SliderFragment fragment = new SliderFragment();
            fragment.navigator = sliderNavigator;
            fragment.slide = slide;
            fragments.add(fragment);
        }
    }

    @Override
    public final Fragment createFragment(int i2) {
        // Returns the prebuilt instance instead of a new one, so position i2 shows the i2-th
        // slide.
        return this.fragments.get(i2);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
