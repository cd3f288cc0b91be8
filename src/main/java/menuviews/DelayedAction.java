package menuviews;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * The menu screen's delayed steps, by kind: 0 joins the category pager to its presenter and tabs
 * and starts the loads; 1 loads the order store.
 */
public final class DelayedAction implements Runnable {
    public final NewMenuFragment fragment;
    public final int kind;

    public DelayedAction(NewMenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        if (kind == 0) {
            fragment.categoryAdapter.presenter = fragment.presenter;
            fragment.viewPager.setAdapter(fragment.categoryAdapter);
            new TabLayoutMediator(fragment.tabsLayout, fragment.viewPager, (tab, position) ->
                    tab.setCustomView(fragment.categoryAdapter.createTabView(position, position == fragment.lastCategoryPosition).tabView)).attach();
            fragment.presenter.start();
            fragment.presenter.loadMenu();
            fragment.menuModel.loadSliders();
        } else {
            fragment.presenter.loadStore();
        }
    }
}
