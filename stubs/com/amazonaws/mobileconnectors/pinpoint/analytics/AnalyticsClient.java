// Stand-in for AWS Pinpoint's AnalyticsClient: recorded events wait in memory until submitEvents.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsClient {
    public final List<AnalyticsEvent> recorded = new ArrayList<>();
    public final List<AnalyticsEvent> submitted = new ArrayList<>();

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public void recordEvent(AnalyticsEvent event) {
        recorded.add(event);
    }

    /**
     * Moves events to the submitted list; Pinpoint's client sends them instead.
     */
    public void submitEvents() {
        submitted.addAll(recorded);
        recorded.clear();
    }
}
