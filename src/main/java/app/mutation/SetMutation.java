/*
 * A write that replaces a document's fields wholesale and marks it found, even if it was missing
 * or deleted before.
 */
package app.mutation;

import app.model.DocumentKey;
import app.model.MutableDocument;
import app.time.Timestamp;

import java.util.Map;

/**
 * Replaces the whole document with the given fields.
 */
public final class SetMutation extends Mutation {
    public final Map<String, Object> value;

    public SetMutation(DocumentKey key, Map<String, Object> value) {
        super(key);
        this.value = value;
    }

    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime) {
        document.data.clear();
        document.data.putAll(value);
        document.found = true;
        // Returns null whatever previousMask was, since every field may have changed.
        // calculateOverlay then rebuilds a full set from the document.
        return null;
    }
}
