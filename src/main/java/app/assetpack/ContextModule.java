/*
 * Supplies one fixed Context through both provideContext and the ValueProvider's get, returning
 * the object it was built with.
 */
package app.assetpack;

import android.content.Context;

public final class ContextModule implements inject.ValueProvider<Context> {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
