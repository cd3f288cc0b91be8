/*
 * Wraps a ResourcePath as a document's identity. Ordering, equality, hashing and text all come
 * from the path, so keys work in TreeSets and sorted maps.
 */
package app.model;

/**
 * The path of one document; keys sort by path.
 */
public final class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    /**
     * Drops the last segment, so orders/42 gives orders; the path must not be empty.
     */
    public ResourcePath getCollectionPath() {
        return path.parent();
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
