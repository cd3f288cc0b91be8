package textform;

/**
 * The side of a text that a drawable goes on.
 */
public enum DrawablePosition {
    START, TOP, BOTTOM, END
}
