/*
 * Pairs a session id with a new PackState created for that session.
 */
package app.assetpack;

public final class ExtractionSession {
    public final int sessionId;
    public final PackState packState = new PackState();

    public ExtractionSession(int sessionId) {
        this.sessionId = sessionId;
    }
}
