package app.engine;

import app.core.Target;

/**
 * A listened-to target with its id, the sequence number it was last used at, and why.
 */
public final class TargetData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;

    public TargetData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
