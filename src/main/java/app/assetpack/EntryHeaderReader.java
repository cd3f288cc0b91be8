package app.assetpack;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Collects the header of the next record of a pack stream (ZIP records: local file header,
 * central directory header, end of central directory), across as many writes as it takes.
 */
public final class EntryHeaderReader {
    private static final int LOCAL_FILE = 0x04034b50;
    private static final int CENTRAL_DIRECTORY = 0x02014b50;
    private static final int END_OF_DIRECTORY = 0x06054b50;

    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * Takes bytes until the header is whole and returns how many it took, or -1 when the data ran
     * out first (the bytes are kept for the next call).
     */
    public int read(byte[] data, int offset, int length) {
        int taken = 0;
        while (buffer.size() < headerLength(buffer.toByteArray())) {
            if (taken == length) {
                return -1;
            }
            buffer.write(data[offset + taken]);
            taken++;
        }
        return taken;
    }

    public PackEntry buildEntry() {
        byte[] header = buffer.toByteArray();
        buffer = new ByteArrayOutputStream();
        int signature = readInt(header, 0);
        if (signature == LOCAL_FILE) {
            String name = new String(header, 30, readShort(header, 26), StandardCharsets.UTF_8);
            return new PackEntry(header, name, readInt(header, 18) & 0xFFFFFFFFL, true, false);
        }
        if (signature == CENTRAL_DIRECTORY || signature == END_OF_DIRECTORY) {
            return new PackEntry(header, null, 0, false, false);
        }
        return new PackEntry(header, null, 0, false, true);
    }

    private static int headerLength(byte[] header) {
        if (header.length < 4) {
            return 4;
        }
        switch (readInt(header, 0)) {
            case LOCAL_FILE:
                return header.length < 30 ? 30 : 30 + readShort(header, 26) + readShort(header, 28);
            case CENTRAL_DIRECTORY:
                return header.length < 46 ? 46
                        : 46 + readShort(header, 28) + readShort(header, 30) + readShort(header, 32);
            case END_OF_DIRECTORY:
                return header.length < 22 ? 22 : 22 + readShort(header, 20);
            default:
                return 4;
        }
    }

    private static int readShort(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    private static int readInt(byte[] data, int at) {
        return readShort(data, at) | readShort(data, at + 2) << 16;
    }
}
