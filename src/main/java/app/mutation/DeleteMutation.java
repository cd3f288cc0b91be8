/*
 * A write that removes a document: the local view loses every field and is marked not found.
 */
package app.mutation;

import app.model.DocumentKey;
import app.model.MutableDocument;
import app.time.Timestamp;

public final class DeleteMutation extends Mutation {

    public DeleteMutation(DocumentKey key) {
        super(key);
    }

    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime) {
        document.data.clear();
        document.found = false;
        // A null mask means the whole document changed, whatever earlier writes touched.
        return null;
    }
}
