/*
 * Lists the items of one modifier group of a combo item: each row is inflated from the combo
 * option layout, then filled by MenuPresenter.bindModifierItemNew from the group and the row's
 * position. modifierListener is copied onto a holder at bind time, so it must be set before
 * binding for the rows to report to it.
 */
package modifiers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import app.menu.MenuPresenter;

/**
 * The items of one modifier group of a combo item, each bound by the presenter.
 */
public final class ModifierItemsAdapter extends RecyclerView.Adapter<ModifierItemViewHolderNew> {
    public final Activity activity;
    public final MenuPresenter presenter;
    public final ModifierGroup group;
    public ModifierItemViewHolderNew.ModifierItemNewListener modifierListener;

    public ModifierItemsAdapter(Activity activity, MenuPresenter presenter, ModifierGroup group) {
        this.activity = activity;
        this.presenter = presenter;
        this.group = group;
    }

    @NonNull
    @Override
    public ModifierItemViewHolderNew onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierItemViewHolderNew(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_combo_modifier_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierItemViewHolderNew holder, int position) {
        // Set on every bind because holders are recycled and may carry another row's listener; a
        // null listener is passed on as is.
        holder.listener = modifierListener;
        presenter.bindModifierItemNew(group, position, holder);
    }

    @Override
    public int getItemCount() {
        // The row count follows the group's item list each time it is asked.
        return group.getModifierItems().size();
    }
}
