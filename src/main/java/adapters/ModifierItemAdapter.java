/*
 * Lists the items of one modifier group. Rows are created from item_modifier_option and bound
 * through MenuPresenter with the group's index and object, while the row count comes from the
 * group itself. The listener is given to each row at bind time, so a row sees a later change only
 * when it is bound again.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import app.menu.MenuPresenter;

/**
 * The items of one modifier group on the item screen, each bound by the presenter.
 * allowPartialSelection says whether the group may be left below its free allowance.
 */
public final class ModifierItemAdapter extends RecyclerView.Adapter<ModifierItemViewHolder> {
    public final Context context;
    public final MenuPresenter presenter;
    /**
     * Passed to the presenter with each bind, beside the group object.
     */
    public final int groupIndex;
    public final ModifierGroup group;
    public final boolean allowPartialSelection;
    public ModifierItemViewHolder.ModifierItemListener listener;

    public ModifierItemAdapter(Context context, MenuPresenter presenter, int groupIndex, ModifierGroup group, boolean allowPartialSelection) {
        this.context = context;
        this.presenter = presenter;
        this.groupIndex = groupIndex;
        this.group = group;
        this.allowPartialSelection = allowPartialSelection;
    }

    @NonNull
    @Override
    public ModifierItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierItemViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_modifier_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierItemViewHolder holder, int position) {
        holder.listener = listener;
        // Binding goes through the presenter by group index and position, and the count below
        // comes from the same group's item list, so both must describe the same group.
        presenter.bindModifierItem(groupIndex, group, position, holder);
    }

    @Override
    public int getItemCount() {
        // The count is read from the group's items on each call, not from the presenter.
        return group.getModifierItems().size();
    }
}
