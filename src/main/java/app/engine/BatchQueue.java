/*
 * Holds the pending write batches in insertion order and picks out those that touch any of a given
 * set of document keys.
 */
package app.engine;

import app.model.DocumentKey;
import app.mutation.MutationBatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The local write batches not yet acknowledged, oldest first.
 */
public final class BatchQueue {
    public final List<MutationBatch> batches = new ArrayList<>();

    public List<MutationBatch> getBatchesAffecting(Set<DocumentKey> keys) {
        List<MutationBatch> affecting = new ArrayList<>();
        for (MutationBatch batch : batches) {
            // A batch counts when it shares at least one key with the set, and the result keeps
            // queue order; for example, batches {a}, {b} and {a,c} with keys {a} give the first
            // and the third.
            if (!Collections.disjoint(batch.getKeys(), keys)) {
                affecting.add(batch);
            }
        }
        return affecting;
    }
}
