package app.core;

import app.model.Document;
import app.model.ResourcePath;

import java.util.List;

/**
 * A query over the documents of a collection (path), of every collection with one id
 * (collectionGroup, from the root), or for one document (path of even length).
 */
public final class Query {
    public enum LimitType {
        LIMIT_TO_FIRST, LIMIT_TO_LAST
    }

    public final ResourcePath path;
    public final String collectionGroup;
    public final List<Filter> filters;
    public final List<String> explicitOrderBy;
    public final long limit;
    public final LimitType limitType;
    public final List<Object> startAt;
    public final List<Object> endAt;

    public Query(ResourcePath path, String collectionGroup, List<Filter> filters, List<String> explicitOrderBy,
            long limit, LimitType limitType, List<Object> startAt, List<Object> endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitOrderBy = explicitOrderBy;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public boolean isDocumentQuery() {
        return collectionGroup == null && !path.isEmpty() && path.segments.size() % 2 == 0;
    }

    /**
     * True for an existing document that passes every filter and is the queried document, lies in a
     * collection with the group's id, or lies directly in the queried collection.
     */
    public boolean matches(Document document) {
        ResourcePath parent = document.getKey().getCollectionPath();
        boolean inQuery = isDocumentQuery() ? document.getKey().path.equals(path)
                : collectionGroup != null ? !parent.isEmpty() && collectionGroup.equals(parent.segments.get(parent.segments.size() - 1))
                : parent.equals(path);
        if (!document.isFound() || !inQuery) {
            return false;
        }
        for (Filter filter : filters) {
            if (!filter.matches(document)) {
                return false;
            }
        }
        return true;
    }
}
