/*
 * Builds the local view of documents by combining stored documents from localStore with
 * pending-mutation overlays from documentCache, and rebuilds overlays from the mutation batches in
 * queryPlanner. runQuery picks one of three paths by query shape: a single document key, a
 * collection group fanned out over the parents reported by collectionGroupIndex, or a plain
 * collection handled by queryDocuments. For lookups by key, missing overlays are fetched first,
 * then applyOverlays either applies each overlay directly or sends selected documents through
 * recalculateOverlays, which also writes the recomputed overlays back under their batch ids.
 * Documents passed in are changed in place by applyToLocalView, so callers receive the overlaid
 * state in the same objects.
 */
package app.engine;

import app.collection.ImmutableSortedMap;
import app.core.Query;
import app.model.Document;
import app.model.DocumentKey;
import app.model.DocumentMaps;
import app.model.FieldIndex;
import app.model.MutableDocument;
import app.model.ResourcePath;
import app.mutation.FieldMask;
import app.mutation.Mutation;
import app.mutation.MutationBatch;
import app.mutation.Overlay;
import app.mutation.PatchMutation;
import app.time.Timestamp;
import app.util.Assert;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class QueryRunner {
    public final DocumentStore localStore;
    public final BatchQueue queryPlanner;
    public final OverlayCache documentCache;
    public final CollectionGroupIndex collectionGroupIndex;

    /**
     * The second map holds known overlays and the set names keys that may need recomputing; the
     * result has one entry for every input document, paired with the field mask of the changes
     * applied to it, or null when nothing was applied.
     */
    public final Map<DocumentKey, OverlayedDocument> applyOverlays(Map<DocumentKey, MutableDocument> map, Map<DocumentKey, Overlay> map2, Set<DocumentKey> set) {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        for (MutableDocument document : map.values()) {
            Overlay overlay = map2.get(document.key);
            // Documents without an overlay or with a patch overlay are recalculated from the pending batches
            if (!set.contains(document.key) || (overlay != null && !(overlay.getMutation() instanceof PatchMutation))) {
                // Keys outside the set, and keys with a non-patch overlay, use their stored
                // overlay as is; only keys in the set whose overlay is missing or a patch go to
                // recalculation, and keys outside the set with no overlay stay unchanged.
                if (overlay != null) {
                    hashMap2.put(document.key, overlay.getMutation().getFieldMask());
                    // Applied with the current time, so values that depend on the local time are
                    // filled from now.
                    overlay.getMutation().applyToLocalView(document, null, Timestamp.now());
                }
            } else {
                hashMap.put(document.key, document);
            }
        }
        // Keys sent to recalculation never got a mask in the first loop, so these masks only add
        // entries.
        hashMap2.putAll(recalculateOverlays(hashMap));
        HashMap hashMap3 = new HashMap();
        for (Map.Entry entry : map.entrySet()) {
            hashMap3.put((DocumentKey) entry.getKey(), new OverlayedDocument((MutableDocument) entry.getValue(), (FieldMask) hashMap2.get((DocumentKey) entry.getKey())));
        }
        return hashMap3;
    }

    public final ImmutableSortedMap<DocumentKey, Document> queryDocuments(Query query, FieldIndex.Offset offset) {
        // The returned map is written to below, so it must be mutable.
        Map<DocumentKey, MutableDocument> documents = this.localStore.getAllInCollection(query.path, offset);
        Map<DocumentKey, Overlay> overlays = this.documentCache.getOverlaysForCollection(query.path, offset.getBatchId());
        for (Map.Entry entry : overlays.entrySet()) {
            // Documents that exist only through an overlay get an empty placeholder so the overlay
            // can build them locally.
            if (!documents.containsKey((DocumentKey) entry.getKey())) {
                documents.put((DocumentKey) entry.getKey(), MutableDocument.createEmpty((DocumentKey) entry.getKey()));
            }
        }
        ImmutableSortedMap results = DocumentMaps.EMPTY;
        for (Map.Entry entry2 : documents.entrySet()) {
            Overlay overlay = overlays.get((DocumentKey) entry2.getKey());
            if (overlay != null) {
                overlay.getMutation().applyToLocalView((MutableDocument) entry2.getValue(), null, Timestamp.now());
            }
            // Filtering runs after the overlay, so the query matches the local view rather than
            // the stored version.
            if (query.matches((Document) entry2.getValue())) {
                results = results.insert((DocumentKey) entry2.getKey(), (Document) entry2.getValue());
            }
        }
        return results;
    }

    public final ImmutableSortedMap<DocumentKey, Document> runQuery(Query query, FieldIndex.Offset offset) {
        ResourcePath path = query.path;
        if (query.isDocumentQuery()) {
            ImmutableSortedMap empty = DocumentMaps.EMPTY;
            DocumentKey key = new DocumentKey(path);
            Overlay overlay = this.documentCache.getOverlay(key);
            // A non-patch overlay defines the whole document, so no stored read is needed and an
            // empty base is used.
            MutableDocument lookupDocument = lookupDocument(key, overlay);
            if (overlay != null) {
                overlay.getMutation().applyToLocalView(lookupDocument, null, Timestamp.now());
            }
            // A key that is neither stored nor created by its overlay yields an empty map.
            if (lookupDocument.isFound()) {
                return empty.insert(lookupDocument.key, lookupDocument);
            }
            return empty;
        }
        if (query.collectionGroup != null) {
            Assert.hardAssert(query.path.isEmpty(), "Currently we only support collection group queries at the root.");
            String str = query.collectionGroup;
            ImmutableSortedMap results = DocumentMaps.EMPTY;
            for (ResourcePath parent : this.collectionGroupIndex.getCollectionParents(str)) {
                // Each parent path plus the group id names one collection; the query is rebuilt
                // for that path with the same filters, order, limit and bounds but no collection
                // group, so queryDocuments takes the plain path.
                ResourcePath collectionPath = (ResourcePath) parent.append(str);
                for (Map.Entry entry : queryDocuments(new Query(collectionPath, null, query.filters, query.explicitOrderBy, query.limit, query.limitType, query.startAt, query.endAt), offset)) {
                    results = results.insert((DocumentKey) entry.getKey(), (Document) entry.getValue());
                }
            }
            return results;
        }
        return queryDocuments(query, offset);
    }

    public final ImmutableSortedMap<DocumentKey, Document> computeDocumentsView(Map<DocumentKey, MutableDocument> map, Set<DocumentKey> set) {
        HashMap<DocumentKey, Overlay> hashMap = new HashMap<>();
        // The overlay map starts empty, so overlays for every requested key are fetched.
        addMissingOverlays(hashMap, map.keySet());
        ImmutableSortedMap results = DocumentMaps.EMPTY;
        for (Map.Entry entry : applyOverlays(map, hashMap, set).entrySet()) {
            results = results.insert((DocumentKey) entry.getKey(), ((OverlayedDocument) entry.getValue()).document);
        }
        return results;
    }

    public final Map<DocumentKey, FieldMask> recalculateOverlays(Map<DocumentKey, MutableDocument> map) {
        // Batches are applied in the order returned, and each key carries its mask forward: for a
        // key in batches 3 and 5, the mask left by batch 3 is passed into batch 5.
        List<MutationBatch> batches = this.queryPlanner.getBatchesAffecting(map.keySet());
        HashMap hashMap = new HashMap();
        // Sorted by batch id so the next loop can walk from the highest id down.
        TreeMap<Integer, Set<DocumentKey>> treeMap = new TreeMap();
        Iterator<MutationBatch> it = batches.iterator();
        while (it.hasNext()) {
            MutationBatch batch = it.next();
            for (DocumentKey key : batch.getKeys()) {
                MutableDocument document = map.get(key);
                if (document != null) {
                    hashMap.put(key, batch.applyToLocalDocument(document, hashMap.containsKey(key) ? (FieldMask) hashMap.get(key) : FieldMask.EMPTY));
                    int batchId = batch.batchId;
                    if (!treeMap.containsKey(Integer.valueOf(batchId))) {
                        treeMap.put(Integer.valueOf(batchId), new HashSet());
                    }
                    ((Set) treeMap.get(Integer.valueOf(batchId))).add(key);
                }
            }
        }
        // Newest batches first, so each document gets its overlay saved only once
        HashSet hashSet = new HashSet();
        for (Map.Entry entry : treeMap.descendingMap().entrySet()) {
            HashMap hashMap2 = new HashMap();
            for (DocumentKey key : (Set<DocumentKey>) entry.getValue()) {
                // Each key is handled only under its highest batch: a key in batches 3 and 5 gets
                // its overlay saved under 5 and is skipped under 3.
                if (!hashSet.contains(key)) {
                    // The overlay is computed from the document after all its batches were
                    // applied; when none results, nothing is stored but the key is still marked as
                    // done.
                    Mutation mutation = Mutation.calculateOverlay(map.get(key), (FieldMask) hashMap.get(key));
                    if (mutation != null) {
                        hashMap2.put(key, mutation);
                    }
                    hashSet.add(key);
                }
            }
            // Saving happens once per batch id that touched a key, even when that batch ends with
            // no overlays to store.
            this.documentCache.saveOverlays(((Integer) entry.getKey()).intValue(), hashMap2);
        }
        // The accumulated masks are returned; the documents in the input map now hold the local
        // view.
        return hashMap;
    }

    public QueryRunner(DocumentStore localStore, BatchQueue queryPlanner, OverlayCache documentCache, CollectionGroupIndex collectionGroupIndex) {
        this.localStore = localStore;
        this.queryPlanner = queryPlanner;
        this.documentCache = documentCache;
        this.collectionGroupIndex = collectionGroupIndex;
    }

    public final void recalculateOverlaysForKeys(Set<DocumentKey> set) {
        // Only the side effect of rewriting the stored overlays is wanted here; the masks are
        // discarded.
        recalculateOverlays(this.localStore.getAll(set));
    }

    public final MutableDocument lookupDocument(DocumentKey key, Overlay overlay) {
        // A patch needs the stored base document to apply to; with no overlay the stored document
        // is the answer.
        if (overlay == null || (overlay.getMutation() instanceof PatchMutation)) {
            return this.localStore.get(key);
        }
        return MutableDocument.createEmpty(key);
    }

    public final ImmutableSortedMap<DocumentKey, Document> getDocumentsForKeys(Iterable<DocumentKey> iterable) {
        // With an empty set no key is recalculated, so each document gets only its stored overlay,
        // if any.
        return computeDocumentsView(this.localStore.getAll(iterable), new HashSet());
    }

    public final void addMissingOverlays(Map<DocumentKey, Overlay> map, Set<DocumentKey> set) {
        // Only keys not already in the map are collected, so overlays passed in by the caller are
        // not fetched again or replaced.
        TreeSet treeSet = new TreeSet();
        for (DocumentKey key : set) {
            if (!map.containsKey(key)) {
                treeSet.add(key);
            }
        }
        map.putAll(this.documentCache.getOverlays(treeSet));
    }
}
