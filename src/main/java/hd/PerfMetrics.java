package hd;

import bd.TraceStore;

public final class PerfMetrics {

    /**
     * Builds a TraceStore; after build() the next change goes to a copy, so a built record stays
     * as it was.
     */
    public static final class Builder {
        public TraceStore instance = new TraceStore();
        private boolean built;

        public void copyOnWrite() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        public TraceStore build() {
            built = true;
            return instance;
        }
    }
}
