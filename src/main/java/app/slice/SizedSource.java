package app.slice;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A fixed-length source of bytes that hands out streams over any part of itself.
 */
public abstract class SizedSource implements Closeable {
	/** The total byte count; it does not change. */
	public abstract long length();
	
	/** A stream of exactly {@code size} bytes starting at {@code offset}, with 0 <= offset <= offset + size <= length(). */
	public abstract InputStream openStream(long offset, long size) throws IOException;
	
	/** Releases the backing resource. */
	@Override public abstract void close() throws IOException;
}
