/*
 * An immutable set of field names; union merges masks when several writes touch one document.
 */
package app.mutation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The top-level fields a change touches.
 */
public final class FieldMask {
    public static final FieldMask EMPTY = new FieldMask(Collections.emptySet());
    public final Set<String> fields;

    public FieldMask(Set<String> fields) {
        // The set is copied and wrapped, so neither the caller's set nor a reader can change the
        // mask later.
        this.fields = Collections.unmodifiableSet(new HashSet<>(fields));
    }

    public FieldMask union(FieldMask other) {
        Set<String> union = new HashSet<>(fields);
        union.addAll(other.fields);
        return new FieldMask(union);
    }
}
