package app.model;

public final class FieldIndex {

    /**
     * How far a reader has got: the overlays of batches up to this id are already known to it.
     */
    public static final class Offset {
        private final int batchId;

        public Offset(int batchId) {
            this.batchId = batchId;
        }

        public int getBatchId() {
            return batchId;
        }
    }
}
