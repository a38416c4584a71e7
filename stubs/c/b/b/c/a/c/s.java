package c.b.b.c.a.c;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Play Core 1.x's internal slice of a data source (not served): the part of the
 * source from offset, length bytes long.
 */
public class s extends r {
    private final r source;
    private final long offset;
    private final long length;

    public s(r source, long offset, long length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    /** Size of the slice. */
    public long k() {
        return length;
    }

    /** A stream over part of the slice. */
    public InputStream l(long off, long len) throws IOException {
        if (off < 0 || len < 0 || off + len > length) {
            throw new IOException("Slice out of range");
        }
        return source.open(offset + off, len);
    }

    @Override
    public long size() {
        return k();
    }

    @Override
    public InputStream open(long off, long len) throws IOException {
        return l(off, len);
    }
}
