package app.assetpack;

import java.util.HashSet;
import java.util.Set;

/**
 * The connection to the pack service: service is null until bound; pending holds the calls in flight.
 */
public final class PackConnection {
    public PackService service;
    public final Set<tasks.CompletionSource<?>> pending = new HashSet<>();

    /**
     * Returns the service for a new call, or fails the call's source when none is bound.
     */
    public synchronized PackService start(tasks.CompletionSource<?> source) {
        if (service == null) {
            source.setException(new status.StatusEvent(-1, "The pack service is not bound."));
            return null;
        }
        pending.add(source);
        return service;
    }

    public synchronized void finish(tasks.CompletionSource<?> source) {
        pending.remove(source);
    }
}
