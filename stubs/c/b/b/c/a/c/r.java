package c.b.b.c.a.c;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Play Core 1.x's internal random-access data source (not served): a source of a
 * given size that opens a stream over any part of itself.
 */
public abstract class r {
    public abstract long size();

    public abstract InputStream open(long offset, long length) throws IOException;
}
