/*
 * Holds count TileBuffer objects with a cursor index for the current one, and expandRows scales
 * their byte data into a 2-D array.
 */
package app.tiles;

import app.buffers.TileBuffer;

import java.lang.reflect.Array;

public final class ByteGrid {
    public final TileBuffer[] buffers;
    public final int stride;
    public final int count;
    public int index;

    public final byte[][] expandRows(int horizontalScale, int verticalScale) {
        int rows = this.count * verticalScale;
        int columns = this.stride * horizontalScale;
        byte[][] result = (byte[][]) Array.newInstance(byte.class, new int[]{rows, columns});
        int rowCount = this.count * verticalScale;
        // Rows are written bottom-up; each buffer is repeated verticalScale times and widened horizontalScale times.
        for (int row = 0; row < rowCount; row++) {
            // Example: count 2 and verticalScale 2 map rows 0 to 3 onto targets 3, 2, 1, 0 from
            // buffers 0, 0, 1, 1, so buffer 0 ends at the bottom.
            int target = (rowCount - row) - 1;
            byte[] source = (byte[]) this.buffers[row / verticalScale].data;
            // Row width comes from the buffer's data length, not from stride.
            byte[] expanded = new byte[(source.length * horizontalScale)];
            for (int column = 0; column < expanded.length; column++) {
                expanded[column] = source[column / horizontalScale];
            }
            result[target] = expanded;
        }
        return result;
    }

    public ByteGrid(int count, int size) {
        this.buffers = new TileBuffer[count];
        for (int i = 0; i < this.buffers.length; i++) {
            this.buffers[i] = new TileBuffer(((size + 4) * 17) + 1);
        }
        this.stride = size * 17;
        this.count = count;
        // Starts at -1, so index must be set within 0 to count - 1 before current() is called.
        this.index = -1;
    }

    public final TileBuffer current() {
        return this.buffers[this.index];
    }
}
