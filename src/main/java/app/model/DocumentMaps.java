/*
 * A shared empty map of documents, sorted by key path.
 */
package app.model;

import app.collection.ImmutableSortedMap;

public final class DocumentMaps {
    public static final ImmutableSortedMap<DocumentKey, Document> EMPTY = new ImmutableSortedMap<>(DocumentKey::compareTo);
}
