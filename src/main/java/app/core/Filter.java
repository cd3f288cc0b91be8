/*
 * One equality condition on a document field, checked against a document by matches.
 */
package app.core;

import app.model.Document;

import java.util.Objects;

/**
 * A query condition: the field equals the value.
 */
public final class Filter {
    public final String field;
    public final Object value;

    public Filter(String field, Object value) {
        this.field = field;
        this.value = value;
    }

    public boolean matches(Document document) {
        // Objects.equals lets a null value match a field that reads as null; otherwise it uses the
        // field value's own equals.
        return Objects.equals(document.getField(field), value);
    }
}
