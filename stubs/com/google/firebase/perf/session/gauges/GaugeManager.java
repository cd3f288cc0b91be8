// Stand-in for Firebase Performance's GaugeManager (Firebase can't run here): keeps, per session,
// the app process state that gauge collection started in.
package com.google.firebase.perf.session.gauges;

import java.util.LinkedHashMap;
import java.util.Map;

import app.perf.ProcessState;

public final class GaugeManager {
    public final Map<String, ProcessState> sessions = new LinkedHashMap<>();

    public static void a(GaugeManager gaugeManager, String sessionId, ProcessState state) {
        gaugeManager.sessions.put(sessionId, state);
    }
}
