package viewcompat;

/**
 * An animation running on a view.
 */
public final class ViewAnimation {
}
