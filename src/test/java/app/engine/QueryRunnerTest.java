/*
 * Tests QueryRunner over an in-memory DocumentStore, BatchQueue and OverlayCache. A collection
 * query must merge stored documents with their overlays. Pending mutation batches must be folded
 * into one overlay per key. MenuBindTask must decode a stored overlay row into a map. Results are
 * compared as id:total strings in the order the runner returns them.
 */
package app.engine;

import static org.junit.Assert.assertEquals;

import app.collection.ImmutableSortedMap;
import app.core.Filter;
import app.core.Query;
import app.model.Document;
import app.model.DocumentKey;
import app.model.FieldIndex;
import app.model.MutableDocument;
import app.model.ResourcePath;
import app.mutation.DeleteMutation;
import app.mutation.FieldMask;
import app.mutation.Overlay;
import app.mutation.MutationBatch;
import app.mutation.PatchMutation;
import app.mutation.SetMutation;
import app.time.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class QueryRunnerTest {
    private final DocumentStore store = new DocumentStore();
    private final BatchQueue batches = new BatchQueue();
    private final OverlayCache overlays = new OverlayCache();
    private final QueryRunner runner = new QueryRunner(store, batches, overlays, new CollectionGroupIndex());

    private static DocumentKey key(String id) {
        return new DocumentKey(new ResourcePath("orders", id));
    }

    private void stored(String id, String status) {
        // Every stored document gets total 10 and the flag true, so any other total in the results
        // comes from an overlay.
        store.documents.put(key(id), new MutableDocument(key(id), true, Map.of("status", status, "total", 10)));
    }

    /**
     * Turns results into id:total strings, taking the second path segment as the id, e.g. orders/2
     * with total 15 gives 2:15.
     */
    private static List<String> ids(ImmutableSortedMap<DocumentKey, Document> results) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<DocumentKey, Document> entry : results) {
            ids.add(entry.getKey().path.segments.get(1) + ":" + entry.getValue().getField("total"));
        }
        return ids;
    }

    @Test
    public void returnsMatchingStoredDocumentsWithTheirOverlays() {
        stored("1", "new");
        stored("2", "done");
        stored("3", "new");
        // Patches document 2 from done to new with total 15, so it now matches the filter.
        overlays.overlays.put(key("2"), new Overlay(5, new PatchMutation(key("2"), Map.of("status", "new", "total", 15),
                new FieldMask(Set.of("status", "total")))));
        // Document 3 matches on its stored status, but its delete overlay must remove it from the
        // results.
        overlays.overlays.put(key("3"), new Overlay(5, new DeleteMutation(key("3"))));
        // Document 4 exists only as a set overlay, yet the query must still return it.
        overlays.overlays.put(key("4"), new Overlay(6, new SetMutation(key("4"), Map.of("status", "new", "total", 3))));

        Query query = new Query(new ResourcePath("orders"), null, List.of(new Filter("status", "new")),
                Collections.emptyList(), -1, Query.LimitType.LIMIT_TO_FIRST, null, null);

        // The expected list shows document 1 unchanged, 2 patched, 3 removed and 4 added.
        assertEquals(List.of("1:10", "2:15", "4:3"), ids(runner.runQuery(query, new FieldIndex.Offset(-1))));
    }

    @Test
    public void pendingBatchesBecomeOneOverlayUnderTheNewestBatch() {
        stored("1", "new");
        // Two batches patch document 1: batch 3 sets total 12 and batch 7 sets status paid.
        batches.batches.add(new MutationBatch(3, Timestamp.now(), List.of(
                new PatchMutation(key("1"), Map.of("total", 12), new FieldMask(Set.of("total"))))));
        batches.batches.add(new MutationBatch(7, Timestamp.now(), List.of(
                new PatchMutation(key("1"), Map.of("status", "paid"), new FieldMask(Set.of("status"))))));

        // Both patches must end in one overlay whose largest batch id is the newer batch, 7. A
        // single-document query must then see both fields changed.
        runner.recalculateOverlaysForKeys(Set.of(key("1")));

        assertEquals(7, overlays.getOverlay(key("1")).getLargestBatchId());
        // A query whose path names a single document, orders/1, rather than a collection.
        Query single = new Query(new ResourcePath("orders", "1"), null, List.of(), List.of(), -1, null, null, null);
        Document document = runner.runQuery(single, new FieldIndex.Offset(-1)).get(key("1"));
        assertEquals("paid", document.getField("status"));
        assertEquals(12, document.getField("total"));
    }

    @Test
    public void aStoredOverlayRowIsDecodedIntoTheSharedMap() {
        // A JSON row for a patch of orders/2 in batch 4 with mask status; its full byte length is
        // passed as the row size.
        byte[] row = "{\"batch\": 4, \"path\": \"orders/2\", \"kind\": \"patch\", \"value\": {\"status\": \"paid\"}, \"mask\": [\"status\"]}"
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        Map<DocumentKey, Overlay> decoded = new java.util.HashMap<>();

        new MenuBindTask(new OverlayStore(), row, row.length, decoded, 0).run();

        assertEquals(4, decoded.get(key("2")).getLargestBatchId());
        // The decoded mutation must keep its field mask as the set {status}.
        assertEquals(Set.of("status"), decoded.get(key("2")).getMutation().getFieldMask().fields);
    }
}
