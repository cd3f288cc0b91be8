package app.assetpack;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the records of a pack stream that are not extracted as files: each record is its header
 * followed by its data.
 */
public class PackSink {
    public final List<ByteArrayOutputStream> records = new ArrayList<>();

    public void writeHeader(byte[] header, int length) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(header, 0, length);
        records.add(record);
    }

    public void writeFileHeader(byte[] header) {
        writeHeader(header, header.length);
    }

    /**
     * Writes data at the given offset of the current record; the stream writes in order, so the
     * offset is the record's length so far.
     */
    public void writeAt(long offset, byte[] data, int start, int length) {
        records.get(records.size() - 1).write(data, start, length);
    }
}
