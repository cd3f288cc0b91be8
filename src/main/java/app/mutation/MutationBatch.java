package app.mutation;

import app.model.DocumentKey;
import app.model.MutableDocument;
import app.time.Timestamp;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes made together and not yet acknowledged, in order.
 */
public final class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, List<Mutation> mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.mutations = mutations;
    }

    public Set<DocumentKey> getKeys() {
        Set<DocumentKey> keys = new TreeSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return keys;
    }

    /**
     * Applies this batch's writes to the document and returns the fields changed so far.
     */
    public FieldMask applyToLocalDocument(MutableDocument document, FieldMask mask) {
        for (Mutation mutation : mutations) {
            if (mutation.key.equals(document.key)) {
                mask = mutation.applyToLocalView(document, mask, localWriteTime);
            }
        }
        return mask;
    }
}
