/*
 * Keeps overlays in memory in a map sorted by document key, one per key, so a later save for the
 * same key replaces the earlier one. The single-key, key-set and collection lookups all read the
 * same map that saveOverlays writes.
 */
package app.engine;

import app.model.DocumentKey;
import app.model.ResourcePath;
import app.mutation.Mutation;
import app.mutation.Overlay;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * The saved overlays, one per document key.
 */
public final class OverlayCache {
    /**
     * As a TreeMap with no comparator it needs DocumentKey to be comparable, and being public it
     * can be read or changed by callers directly.
     */
    public final Map<DocumentKey, Overlay> overlays = new TreeMap<>();

    public Overlay getOverlay(DocumentKey key) {
        return overlays.get(key);
    }

    public Map<DocumentKey, Overlay> getOverlays(SortedSet<DocumentKey> keys) {
        Map<DocumentKey, Overlay> result = new HashMap<>();
        for (DocumentKey key : keys) {
            Overlay overlay = overlays.get(key);
            // Keys with no saved overlay are left out rather than mapped to null, so the result
            // may hold fewer keys than were asked for.
            if (overlay != null) {
                result.put(key, overlay);
            }
        }
        return result;
    }

    /**
     * The overlays of the collection's documents saved by batches after sinceBatchId.
     */
    public Map<DocumentKey, Overlay> getOverlaysForCollection(ResourcePath collection, int sinceBatchId) {
        Map<DocumentKey, Overlay> result = new HashMap<>();
        for (Map.Entry<DocumentKey, Overlay> entry : overlays.entrySet()) {
            // Every entry is scanned, and the batch test is strict: with sinceBatchId 5, an
            // overlay of batch 5 is left out and one of batch 6 is kept.
            if (entry.getKey().getCollectionPath().equals(collection) && entry.getValue().largestBatchId > sinceBatchId) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public void saveOverlays(int largestBatchId, Map<DocumentKey, Mutation> mutations) {
        for (Map.Entry<DocumentKey, Mutation> entry : mutations.entrySet()) {
            // Every mutation in one call gets the same largestBatchId; an empty map saves nothing.
            overlays.put(entry.getKey(), new Overlay(largestBatchId, entry.getValue()));
        }
    }
}
