package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's Utils under the name some of the generated view bindings call it by.
 */
public final class ViewBindingUtils {

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
