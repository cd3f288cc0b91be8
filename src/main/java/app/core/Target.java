package app.core;

/**
 * What a listen is for: the query whose results are kept up to date.
 */
public final class Target {
    public final Query query;

    public Target(Query query) {
        this.query = query;
    }
}
