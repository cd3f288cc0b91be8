/*
 * Checks ByteGrid.expandRows on a grid of two buffers. Each buffer becomes three rows, widened so
 * that every byte appears twice, and the buffers are listed from the bottom up.
 */
package app.tiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteGridTest {

    @Test
    public void expandRowsRepeatsEachBufferBottomUpAndWidensIt() {
        ByteGrid grid = new ByteGrid(2, 0);
        // index selects the buffer that current() returns, so buffer 0 gets a 1 at byte 0 and
        // buffer 1 gets a 2 at byte 1.
        grid.index = 0;
        grid.current().data[0] = 1;
        grid.index = 1;
        grid.current().data[1] = 2;

        // Two buffers times 3 rows give 6 rows, each twice a buffer's length. Buffer 0 fills rows
        // 3 to 5, where byte 0 becomes bytes 0 and 1. Buffer 1 fills rows 0 to 2, where byte 1
        // becomes bytes 2 and 3.
        byte[][] rows = grid.expandRows(2, 3);

        assertEquals(6, rows.length);
        assertEquals(grid.buffers[0].data.length * 2, rows[0].length);
        byte[] first = rows[5];
        assertArrayEquals(new byte[]{1, 1, 0, 0}, new byte[]{first[0], first[1], first[2], first[3]});
        assertEquals(first[0], rows[3][0]);
        byte[] second = rows[0];
        assertArrayEquals(new byte[]{0, 0, 2, 2}, new byte[]{second[0], second[1], second[2], second[3]});
        assertEquals(2, rows[2][3]);
    }
}
