package app.perf;

/**
 * Whether the app is in the foreground or the background.
 */
public enum ProcessState {
    FOREGROUND, BACKGROUND
}
