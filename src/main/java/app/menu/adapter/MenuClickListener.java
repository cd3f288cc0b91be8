/*
 * Serves as one click handler for two different lists, with type choosing between them. A type of
 * 0 opens the new menu screen from the home menu list, and any other value selects a meal time in
 * the premade subscription flow. The adapter and item passed in must match the type, because each
 * branch casts them to its own classes.
 */
package app.menu.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import meals.MealTime;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    public MenuClickListener(RecyclerView.Adapter adapter2, Object obj, int i2, int i3) {
        this.type = i3;
        this.adapter = adapter2;
        this.item = obj;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NewHomeMenuAdapter newHomeMenuAdapter = (NewHomeMenuAdapter) this.adapter;
                int i2 = this.position;
                NewMenuHomePageFragment newMenuHomePageFragment = (NewMenuHomePageFragment) newHomeMenuAdapter.fragment;
                // Throws NullPointerException if the fragment's menuAdapter is unset, before any
                // refresh or navigation happens.
                Objects.requireNonNull(newMenuHomePageFragment.menuAdapter);
                newMenuHomePageFragment.menuAdapter.notifyDataSetChanged();
                ((MainActivity) newMenuHomePageFragment.requireActivity()).showNewMenuFragment(i2);
                return;
            default:
                // Here item must be the MealTime shown at position; it is passed on with that
                // position to the hosting PreMadeStep1Activity.
                MealTimeAdapter mealTimeAdapter = (MealTimeAdapter) this.adapter;
                MealTime mealTime = (MealTime) this.item;
                int i3 = this.position;
                ((PreMadeStep1Activity) mealTimeAdapter.activity).selectMealTime(mealTime, i3);
                return;
        }
    }
}
