/*
 * Read-only view of one document: its key, whether it exists, and its fields.
 */
package app.model;

public interface Document {
    DocumentKey getKey();

    boolean isFound();

    Object getField(String field);
}
