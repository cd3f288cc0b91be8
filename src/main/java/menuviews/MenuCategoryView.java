/*
 * Shows one menu category as a vertical list whose rows MenuItemAdapter builds from position and
 * presenter. position, presenter and listener must be set by whoever creates the page before
 * onCreateView runs, because the adapter and the scroll reports use them. Each created adapter is
 * handed to the listener, and each vertical scroll step tells it which way the list moved.
 */
package menuviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;

import app.menu.MenuPresenter;
import app.menu.adapter.MenuItemAdapter;
import home.MenuDataListener;

/**
 * One page of the menu pager: the items of the category at position. Its adapter is registered
 * with the screen, and its scrolling tells the screen to slide the total bar.
 */
public class MenuCategoryView extends Fragment {
    public int position;
    public MenuPresenter presenter;
    public MenuDataListener listener;
    public MenuItemAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_menu_category, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MenuItemAdapter(getContext(), position, presenter);
        list.setAdapter(adapter);
        listener.registerAdapter((RecyclerView.Adapter) adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A zero vertical move is skipped; dy > 0 (scrolled towards the list's end)
                // reports Up, a negative dy reports Down.
                if (dy != 0) {
                    listener.animateTotalContainer(true, dy > 0 ? FilterOption.Up : FilterOption.Down);
                }
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until the view has been created; rebinding on resume shows changes made
        // while the page was away.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
