package app.transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The fade-in of the popular-now images.
 */
public final class ImageTransitions {
    private ImageTransitions() {
    }

    public static DrawableTransitionOptions defaultTransition() {
        return transitions.GlideTransitions.withCrossFade();
    }
}
