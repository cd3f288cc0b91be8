package transitions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The fade-in of the app's image loads.
 */
public final class GlideTransitions {
    private GlideTransitions() {
    }

    public static DrawableTransitionOptions withCrossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }

    public static DrawableTransitionOptions withFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
