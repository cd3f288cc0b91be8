package app.assetpack;

/**
 * One record of a pack stream: a file entry (ZIP local header) with its name and data size, another
 * ZIP record, or the start of data in no known record format (a raw stream).
 */
public final class PackEntry {
    public final byte[] header;
    public final String name;
    public final long size;
    public final boolean fileEntry;
    public final boolean isRawStream;

    public PackEntry(byte[] header, String name, long size, boolean fileEntry, boolean isRawStream) {
        this.header = header;
        this.name = name;
        this.size = size;
        this.fileEntry = fileEntry;
        this.isRawStream = isRawStream;
    }

    public boolean isFileEntry() {
        return fileEntry;
    }

    public boolean isDirectory() {
        return fileEntry && name.endsWith("/");
    }
}
