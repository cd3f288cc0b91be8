package app.engine;

/**
 * Why a target is listened to.
 */
public enum QueryPurpose {
    LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION
}
