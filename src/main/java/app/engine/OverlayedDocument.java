package app.engine;

import app.model.MutableDocument;
import app.mutation.FieldMask;

/**
 * A document with its pending changes applied, and the fields they changed (null: all of them).
 */
public final class OverlayedDocument {
    public final MutableDocument document;
    public final FieldMask mutatedFields;

    public OverlayedDocument(MutableDocument document, FieldMask mutatedFields) {
        this.document = document;
        this.mutatedFields = mutatedFields;
    }
}
