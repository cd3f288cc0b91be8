package app.buffers;

/**
 * One row of bytes in a ByteGrid.
 */
public final class TileBuffer {
    public final byte[] data;

    public TileBuffer(int size) {
        this.data = new byte[size];
    }
}
