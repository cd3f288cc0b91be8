/*
 * Unchecked exception for extraction failures that can carry an integer error code; constructors
 * that take no code store -1.
 */
package app.assetpack;

public final class ExtractionException extends RuntimeException {
  public final int errorCode;

  public ExtractionException(String detailMessage) {
    super(detailMessage);
    errorCode = -1;
  }

  public ExtractionException(String detailMessage, int errorCode) {
    super(detailMessage);
    this.errorCode = errorCode;
  }

  public ExtractionException(String detailMessage, Exception cause) {
    super(detailMessage, cause);
    errorCode = -1;
  }

  public ExtractionException(String detailMessage, Exception cause, int errorCode) {
    super(detailMessage, cause);
    this.errorCode = errorCode;
  }
}
