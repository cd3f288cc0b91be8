package app.mutation;

import app.model.DocumentKey;
import app.model.MutableDocument;
import app.time.Timestamp;

import java.util.Map;

/**
 * Sets the masked fields of an existing document: to the given value, or removes a masked field
 * that has none. A missing document stays missing.
 */
public final class PatchMutation extends Mutation {
    public final Map<String, Object> value;
    public final FieldMask mask;

    public PatchMutation(DocumentKey key, Map<String, Object> value, FieldMask mask) {
        super(key);
        this.value = value;
        this.mask = mask;
    }

    @Override
    public FieldMask getFieldMask() {
        return mask;
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime) {
        if (!document.isFound()) {
            return previousMask;
        }
        for (String field : mask.fields) {
            if (value.containsKey(field)) {
                document.data.put(field, value.get(field));
            } else {
                document.data.remove(field);
            }
        }
        return previousMask == null ? null : previousMask.union(mask);
    }
}
