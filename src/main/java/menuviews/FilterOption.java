package menuviews;

/**
 * Which way a menu list was scrolled, as the category pages report it to the menu screen.
 */
public enum FilterOption {
    Up, Down, Idle
}
