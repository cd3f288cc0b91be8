package ug;

import java.io.Serializable;
import java.util.Objects;

/**
 * A popup from the server, kept in SessionCache: what it shows and what a tap on it opens
 * (type url, category, item or product, with value the address or id).
 */
public final class PopupData implements Serializable {
    public String title;
    public String image;
    public String type;
    public String value;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PopupData)) return false;
        PopupData popup = (PopupData) other;
        return Objects.equals(title, popup.title)
                && Objects.equals(image, popup.image) && Objects.equals(type, popup.type) && Objects.equals(value, popup.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, image, type, value);
    }
}
