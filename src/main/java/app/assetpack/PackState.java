package app.assetpack;

/**
 * The status of one pack in an extraction session; 5 means failed.
 */
public final class PackState {
    public int status;
}
