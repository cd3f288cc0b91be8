/*
 * Tests PackEntryOutputStream, which takes a zip stream in arbitrary chunks. Each file entry is
 * written under the target folder and the remaining zip records go to a PackSink. An entry whose
 * name climbs out of the folder must fail with IOException. pack() builds the input zips in
 * memory.
 */
package app.assetpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PackEntryOutputStreamTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a zip from name/text pairs using STORED entries, so file bytes appear uncompressed.
     * ZipOutputStream requires size and CRC on a STORED entry before putNextEntry, or it throws.
     */
    private static byte[] pack(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                byte[] data = namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8);
                ZipEntry entry = new ZipEntry(namesAndTexts[i]);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void writesEachFileUnderTheFolderAndTheRestToTheSink() throws IOException {
        byte[] stream = pack("assets/a.txt", "first file", "assets/deep/b.txt", "second");
        File out = folder.newFolder("out");
        PackSink sink = new PackSink();
        PackEntryOutputStream entries = new PackEntryOutputStream(out, sink);
        // Feeds the stream in 7-byte slices, so headers and file data are split across write calls
        // and must be reassembled.
        for (int at = 0; at < stream.length; at += 7) {
            entries.write(stream, at, Math.min(7, stream.length - at));
        }

        assertEquals("first file", new String(Files.readAllBytes(new File(out, "assets/a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(new File(out, "assets/deep/b.txt").toPath()), StandardCharsets.UTF_8));
        // two file headers, two central directory records, the end record
        assertEquals(5, sink.records.size());
    }

    @Test
    public void refusesAnEntryOutsideTheFolder() throws IOException {
        File out = folder.newFolder("out");
        try {
            // ../evil.txt resolves to the parent of out. The write must throw and leave no
            // evil.txt in the temporary root.
            new PackEntryOutputStream(out, new PackSink()).write(pack("../evil.txt", "x"));
            fail();
        } catch (IOException expected) {
            assertFalse(new File(folder.getRoot(), "evil.txt").exists());
        }
    }
}
