/*
 * Lists the item screen's modifier groups through MenuPresenter. Each row is bound with its group
 * position and a flag read from expandedStates, and rows get the item listener as they bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;

import java.util.HashMap;

import app.menu.MenuPresenter;

/**
 * The modifier groups of the item screen, each bound by the presenter; expandedStates says, per
 * group position, whether the group may take items beyond its free allowance.
 */
public final class ModifierGroupsAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {
    public final Context context;
    public final MenuPresenter presenter;
    /**
     * Shared with the caller rather than copied, so a change to it shows up on the next bind of
     * that position.
     */
    public final HashMap<Integer, Boolean> expandedStates;
    public ModifierItemViewHolder.ModifierItemListener listener;

    public ModifierGroupsAdapter(Context context, MenuPresenter presenter, HashMap<Integer, Boolean> expandedStates) {
        this.context = context;
        this.presenter = presenter;
        this.expandedStates = expandedStates;
    }

    @NonNull
    @Override
    public ModifierGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierGroupViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_modifier_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierGroupViewHolder holder, int position) {
        holder.itemListener = listener;
        // A missing or null entry counts as false: with {0: true}, group 0 is bound with true and
        // group 1 with false.
        presenter.bindModifierGroup(position, holder, Boolean.TRUE.equals(expandedStates.get(position)));
    }

    @Override
    public int getItemCount() {
        return presenter.getModifierGroupCount();
    }
}
