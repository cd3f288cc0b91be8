/*
 * Lists the selected item's ingredients. The count and each row's contents come from
 * MenuPresenter, and the check listener is handed to every row as it binds.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.menu.viewholders.IngredientViewHolder;

import app.menu.MenuPresenter;

/**
 * The selected item's ingredients, each bound by the presenter; unchecking one removes it.
 */
public final class IngredientsAdapter extends RecyclerView.Adapter<IngredientViewHolder> {
    public final Context context;
    public final MenuPresenter presenter;
    public IngredientViewHolder.IngredientCheckListener listener;

    public IngredientsAdapter(Context context, MenuPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public IngredientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IngredientViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_ingredient, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientViewHolder holder, int position) {
        // The listener is copied at bind time, so a row sees a new listener only when it is next
        // bound, and gets null until one is set.
        holder.checkListener = listener;
        presenter.bindIngredient(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getIngredientCount();
    }
}
