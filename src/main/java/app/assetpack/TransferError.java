/*
 * Status event for a failed transfer, carrying a status code, a size in bytes and detail text
 * besides the base code and message.
 */
package app.assetpack;

public final class TransferError extends status.StatusEvent {
    public final int statusCode;
    public final long sizeBytes;
    public final String detail;

    public TransferError(int code, String message, int statusCode, long sizeBytes, String detail) {
        super(code, message);
        this.statusCode = statusCode;
        this.sizeBytes = sizeBytes;
        this.detail = detail;
    }
}
