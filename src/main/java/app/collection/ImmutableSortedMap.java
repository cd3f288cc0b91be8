/*
 * Sorted map whose contents never change after construction. insert copies the backing TreeMap,
 * adds the entry to the copy and wraps it in a new map, so the older instance stays as it was.
 */
package app.collection;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A sorted map that is never changed: insert returns a new map.
 */
public final class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final TreeMap<K, V> entries;

    public ImmutableSortedMap(Comparator<? super K> comparator) {
        this.entries = new TreeMap<>(comparator);
    }

    private ImmutableSortedMap(TreeMap<K, V> entries) {
        this.entries = entries;
    }

    public ImmutableSortedMap<K, V> insert(K key, V value) {
        // The copy keeps the TreeMap's comparator; inserting an existing key replaces its value in
        // the new map only, and each insert copies every entry.
        TreeMap<K, V> copy = new TreeMap<>(entries);
        copy.put(key, value);
        return new ImmutableSortedMap<>(copy);
    }

    public V get(K key) {
        return entries.get(key);
    }

    public int size() {
        return entries.size();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The unmodifiable view makes the iterator's remove and each entry's setValue throw, so
        // iterating cannot alter the map.
        return Collections.unmodifiableMap(entries).entrySet().iterator();
    }
}
