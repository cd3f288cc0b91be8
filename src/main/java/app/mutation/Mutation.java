package app.mutation;

import app.model.DocumentKey;
import app.model.MutableDocument;
import app.time.Timestamp;

import java.util.HashMap;
import java.util.Map;

/**
 * A local write to one document. A field mask of null stands for the whole document.
 */
public abstract class Mutation {
    public final DocumentKey key;

    protected Mutation(DocumentKey key) {
        this.key = key;
    }

    /**
     * The fields this write sets, or null when it replaces or deletes the whole document.
     */
    public abstract FieldMask getFieldMask();

    /**
     * Applies the write to the document and returns the fields changed so far: previousMask plus
     * this write's fields, or null once the whole document has changed.
     */
    public abstract FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime);

    /**
     * The single write that turns the stored document into this one, given what changed: a set or a
     * delete when everything changed, a patch of the changed fields, or null when nothing did.
     */
    public static Mutation calculateOverlay(MutableDocument document, FieldMask mask) {
        if (mask == null) {
            return document.isFound() ? new SetMutation(document.key, document.data) : new DeleteMutation(document.key);
        }
        if (mask.fields.isEmpty()) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        for (String field : mask.fields) {
            if (document.data.containsKey(field)) {
                values.put(field, document.data.get(field));
            }
        }
        return new PatchMutation(document.key, values, mask);
    }
}
