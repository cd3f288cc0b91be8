// Stand-in for AWS Pinpoint's SessionClient: remembers whether a session is open.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

public class SessionClient {
    public boolean started;

    public void startSession() {
        started = true;
    }

    public void stopSession() {
        started = false;
    }
}
