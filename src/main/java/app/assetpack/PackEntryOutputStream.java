/*
 * OutputStream that splits an incoming byte stream into pack entries. Each entry starts with a
 * header parsed by EntryHeaderReader. Regular file entries are written to files under outputDir,
 * raw-stream entries and other entries go to the PackSink at computed offsets, and directory
 * entries write no data. remainingBytes and writtenBytes persist across write calls, so an entry's
 * data may arrive split over any number of buffers.
 */
package app.assetpack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PackEntryOutputStream extends OutputStream {

  public final File outputDir;
  public final PackSink sink;
  public final EntryHeaderReader headerReader = new EntryHeaderReader();
  /**
   * The entry whose data is being written; it is replaced only when both counters are zero.
   */
  public PackEntry currentEntry;
  public long remainingBytes;
  /**
   * Used only by raw-stream entries; since it never returns to zero, no further headers are parsed
   * once a raw stream starts.
   */
  public long writtenBytes;
  public FileOutputStream currentOut;

  public PackEntryOutputStream(File outputDir, PackSink sink) {
    this.outputDir = outputDir;
    this.sink = sink;
  }

  /**
   * Rejects names whose canonical path leaves outputDir, such as "../x". The separator is appended
   * so that a sibling like /out2 does not pass a prefix check against /out.
   */
  private File resolveEntryFile(String name) throws IOException {
    File destFile = new File(outputDir, name);
    String basePath = outputDir.getCanonicalPath();
    String destPath = destFile.getCanonicalPath();
    if (!destPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
      throw new IOException("Entry " + name + " is outside of the output directory.");
    }
    return destFile;
  }

  @Override
  public final void write(int i) throws IOException {
    write(new byte[] {(byte) i}, 0, 1);
  }

  @Override
  public final void write(byte[] data) throws IOException {
    write(data, 0, data.length);
  }

  @Override
  public final void write(byte[] data, int offset, int length) throws IOException {
    while (length > 0) {
      // A new entry header is read once the previous entry's data has been consumed.
      if (remainingBytes == 0 && writtenBytes == 0) {
        // A return of -1 ends this call without writing any entry data.
        int n = headerReader.read(data, offset, length);
        if (n == -1) {
          return;
        }
        offset += n;
        length -= n;
        currentEntry = (PackEntry) headerReader.buildEntry();
        if (currentEntry.isRawStream) {
          remainingBytes = 0;
          sink.writeHeader(currentEntry.header, currentEntry.header.length);
          // Raw data is placed right after the header, so the first byte lands at offset
          // header.length.
          writtenBytes = currentEntry.header.length;
        } else if (currentEntry.isFileEntry() && !currentEntry.isDirectory()) {
          sink.writeFileHeader(currentEntry.header);
          File destFile = resolveEntryFile(currentEntry.name);
          // Parent directories are created so nested entry names like a/b/c.bin can be opened.
          destFile.getParentFile().mkdirs();
          remainingBytes = currentEntry.size;
          currentOut = new FileOutputStream(destFile);
        } else {
          sink.writeHeader(currentEntry.header, currentEntry.header.length);
          remainingBytes = currentEntry.size;
        }
      }
      if (currentEntry.isDirectory()) {
        continue;
      }
      if (currentEntry.isRawStream) {
        sink.writeAt(writtenBytes, data, offset, length);
        writtenBytes += length;
        offset += length;
        length -= length;
      } else if (currentEntry.isFileEntry()) {
        // Entry data is capped at remainingBytes; anything left in the buffer belongs to the next
        // header.
        int count = (int) Math.min(length, remainingBytes);
        currentOut.write(data, offset, count);
        offset += count;
        length -= count;
        if ((remainingBytes -= count) == 0) {
          // Once the file is complete, the stream is closed and both counters are zero, so the
          // next loop pass reads a new header.
          currentOut.close();
        }
      } else {
        int count = (int) Math.min(length, remainingBytes);
        // The offset is the position past the header; with a header of 512 and a size of 100, the
        // first chunk goes to 512, and after 40 bytes (remaining 60) the next goes to 552.
        sink.writeAt(
            (currentEntry.header.length + currentEntry.size) - remainingBytes,
            data,
            offset, count);
        offset += count;
        length -= count;
        remainingBytes -= count;
      }
    }
  }
}
