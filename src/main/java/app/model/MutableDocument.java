/*
 * Holds the state that mutations rewrite in place: a found flag and a map of top-level fields,
 * read back through Document.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A document that may or may not exist, with its top-level fields.
 */
public final class MutableDocument implements Document {
    public final DocumentKey key;
    /**
     * This is always its own HashMap, because the constructor copies the given entries into it.
     * Later changes to the caller's map don't reach it.
     */
    public final Map<String, Object> data = new HashMap<>();
    public boolean found;

    public MutableDocument(DocumentKey key, boolean found, Map<String, Object> data) {
        this.key = key;
        this.found = found;
        this.data.putAll(data);
    }

    public static MutableDocument createEmpty(DocumentKey key) {
        return new MutableDocument(key, false, new HashMap<>());
    }

    /**
     * Copies the field map one level deep; the values themselves are shared.
     */
    public MutableDocument mutableCopy() {
        return new MutableDocument(key, found, data);
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public boolean isFound() {
        return found;
    }

    @Override
    public Object getField(String field) {
        return data.get(field);
    }
}
