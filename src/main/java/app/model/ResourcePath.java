/*
 * Ordered id segments compared one segment at a time, used as document and collection paths.
 * append and parent return new paths and leave this one unchanged.
 */
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A slash-separated path of collection and document ids, e.g. orders/42/items.
 */
public final class ResourcePath implements Comparable<ResourcePath> {
    public final List<String> segments;

    public ResourcePath(String... segments) {
        // Arrays.asList gives a fixed-size list, which is why append copies the segments into an
        // ArrayList before adding.
        this.segments = Arrays.asList(segments);
    }

    public ResourcePath append(String segment) {
        List<String> appended = new ArrayList<>(segments);
        appended.add(segment);
        return new ResourcePath(appended.toArray(new String[0]));
    }

    public ResourcePath parent() {
        // Drops the last segment. An empty path has no parent, and subList throws for it.
        return new ResourcePath(segments.subList(0, segments.size() - 1).toArray(new String[0]));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public int compareTo(ResourcePath other) {
        for (int i = 0; i < Math.min(segments.size(), other.segments.size()); i++) {
            int compared = segments.get(i).compareTo(other.segments.get(i));
            if (compared != 0) {
                return compared;
            }
        }
        // When one path is a prefix of the other, the shorter sorts first, so orders comes before
        // orders/42.
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourcePath && segments.equals(((ResourcePath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
