/*
 * Keeps extraction sessions by id in a plain HashMap, so callers such as SessionUpdateTask hold
 * lock while they read or change it. getSession fails on an unknown id, and execute hands work to
 * the injected executor.
 */
package app.assetpack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The extraction sessions in progress, guarded by lock; follow-up tasks run on the executor.
 */
public final class SessionStore {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Integer, ExtractionSession> sessions = new HashMap<>();
    public final Executor executor;

    public SessionStore(Executor executor) {
        this.executor = executor;
    }

    public ExtractionSession getSession(int sessionId) {
        ExtractionSession session = sessions.get(sessionId);
        if (session == null) {
            // Throws rather than returning null, so looking up a removed session surfaces as an
            // ExtractionException carrying its id.
            throw new ExtractionException("Unknown session " + sessionId, sessionId);
        }
        return session;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
