/*
 * Keeps documents in a TreeMap ordered by key and answers every read with copies, so callers can
 * change what they get without touching the store.
 */
package app.engine;

import app.model.DocumentKey;
import app.model.FieldIndex;
import app.model.MutableDocument;
import app.model.ResourcePath;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stored documents as the server last sent them. Reads hand out copies.
 */
public final class DocumentStore {
    public final Map<DocumentKey, MutableDocument> documents = new TreeMap<>();

    public MutableDocument get(DocumentKey key) {
        MutableDocument document = documents.get(key);
        // A key with no stored document yields an empty document for that key rather than null.
        return document != null ? document.mutableCopy() : MutableDocument.createEmpty(key);
    }

    public Map<DocumentKey, MutableDocument> getAll(Iterable<DocumentKey> keys) {
        Map<DocumentKey, MutableDocument> result = new HashMap<>();
        for (DocumentKey key : keys) {
            // Duplicate keys in the input collapse to a single entry in the result.
            result.put(key, get(key));
        }
        return result;
    }

    public Map<DocumentKey, MutableDocument> getAllInCollection(ResourcePath collection, FieldIndex.Offset offset) {
        Map<DocumentKey, MutableDocument> result = new HashMap<>();
        // Scans every stored document and keeps those whose parent collection equals the path, so
        // documents in deeper subcollections are left out.
        for (MutableDocument document : documents.values()) {
            if (document.key.getCollectionPath().equals(collection)) {
                result.put(document.key, document.mutableCopy());
            }
        }
        return result;
    }
}
