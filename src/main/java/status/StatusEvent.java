package status;

/**
 * A failure reported with a numeric code.
 */
public class StatusEvent extends Exception {
    public final int code;

    public StatusEvent(int code, String message) {
        super(message);
        this.code = code;
    }
}
