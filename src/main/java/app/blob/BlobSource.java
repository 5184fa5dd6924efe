package app.blob;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import app.slice.SizedSource;

/**
 * A source backed by a byte array held in memory.
 */
public class BlobSource extends SizedSource {
	private final byte[] data;
	
	public BlobSource(byte[] data) {
		this.data = data;
	}
	
	@Override public long length() {
		return data.length;
	}
	
	@Override public InputStream openStream(long offset, long size) {
		if (offset < 0L || size < 0L || offset + size > data.length) {
			throw new IndexOutOfBoundsException("offset " + offset + ", size " + size + ", length " + data.length);
		}
		return new ByteArrayInputStream(data, (int) offset, (int) size);
	}
	
	/** Does nothing: the array needs no release. */
	@Override public void close() {
	}
}
