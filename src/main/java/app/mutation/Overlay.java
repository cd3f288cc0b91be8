package app.mutation;

import app.model.DocumentKey;

/**
 * The pending local change of one document, saved under the newest batch that touched it.
 */
public final class Overlay {
    public final int largestBatchId;
    public final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }

    public Mutation getMutation() {
        return mutation;
    }

    public DocumentKey getKey() {
        return mutation.key;
    }

    public int getLargestBatchId() {
        return largestBatchId;
    }
}
