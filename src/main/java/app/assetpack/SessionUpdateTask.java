/*
 * Under the store's lock, removes a session whose pack status is 4 or 5 and leaves any other
 * session in place.
 */
package app.assetpack;

/**
 * Drops a session from the store once it has completed (4) or failed (5).
 */
public final class SessionUpdateTask implements Runnable {
    public final SessionStore store;
    public final int sessionId;

    public SessionUpdateTask(SessionStore store, int sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        store.lock.lock();
        try {
            // getSession throws for an id that is no longer stored, and finally still releases the
            // lock in that case.
            int status = store.getSession(sessionId).packState.status;
            if (status == 4 || status == 5) {
                store.sessions.remove(sessionId);
            }
        } finally {
            store.lock.unlock();
        }
    }
}
