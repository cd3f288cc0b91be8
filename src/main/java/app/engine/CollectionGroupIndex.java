package app.engine;

import app.model.ResourcePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * For each collection id, the paths of the documents (or the root) that hold such a collection.
 */
public final class CollectionGroupIndex {
    public final Map<String, List<ResourcePath>> parents = new HashMap<>();

    public List<ResourcePath> getCollectionParents(String collectionId) {
        List<ResourcePath> found = parents.get(collectionId);
        return found != null ? found : new ArrayList<>();
    }
}
