package app.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The local side of listening: hands out target ids and keeps the data of allocated targets.
 */
public final class LocalEngine {
    public final TargetIdGenerator targetIdGenerator = new TargetIdGenerator();
    public final Persistence persistence = new Persistence();
    public final TargetCache targetCache = new TargetCache();

    /**
     * The outcome of allocating a target.
     */
    public static final class Allocation {
        public int targetId;
        public TargetData targetData;
    }

    /**
     * Target ids are even numbers counting up from 2.
     */
    public static final class TargetIdGenerator {
        private int lastId;

        public synchronized int nextId() {
            lastId += 2;
            return lastId;
        }
    }

    public static final class Persistence {
        private final ReferenceDelegate referenceDelegate = new ReferenceDelegate();

        public ReferenceDelegate getReferenceDelegate() {
            return referenceDelegate;
        }
    }

    /**
     * Counts transactions; each one gets the next sequence number.
     */
    public static final class ReferenceDelegate {
        public long currentSequenceNumber = 1;

        public long getCurrentSequenceNumber() {
            return currentSequenceNumber;
        }
    }

    public static final class TargetCache {
        public final List<TargetData> targets = new ArrayList<>();

        public void addTargetData(TargetData targetData) {
            targets.add(targetData);
        }
    }
}
