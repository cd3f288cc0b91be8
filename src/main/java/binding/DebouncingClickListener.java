package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under the name some view bindings use, with a doClick
 * that takes no view.
 */
public abstract class DebouncingClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View view) {
        doClick();
    }

    public abstract void doClick();
}
