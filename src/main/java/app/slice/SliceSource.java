/*
 * Exposes a window of a wrapped source as a source of its own, turning slice-relative reads into
 * reads on the wrapped source that are clamped to the window.
 */
package app.slice;

import java.io.IOException;
import java.io.InputStream;
import app.blob.BlobSource;

public final class SliceSource extends SizedSource {
	public final SizedSource source;
	public final long start;
	public final long end;
	
	public SliceSource(BlobSource source, long start, long length) {
		this.source = source;
		// This relies on the source being assigned above, because clampOffset reads its length.
		this.start = clampOffset(start);
		end = clampOffset(this.start + length);
	}
	
	@Override public final long length() {
		return end - start;
	}
	
	/**
	 * The wrapped source is left open.
	 */
	@Override public final void close() throws IOException {
	}
	
	@Override public final InputStream openStream(long offset, long size) throws IOException {
		// With start 10, end 20, offset 5 and size 100, from is 15 and to is 20, so 5 bytes are
		// read.
		long from = Math.min(clampOffset(start + offset), end);
		long to = Math.min(clampOffset(from + size), end);
		return source.openStream(from, to - from);
	}
	
	// Clamps an offset into the range [0, source.length()].
	public final long clampOffset(long offset) {
		if (offset < 0L) {
			return 0L;
		}
		if (offset > source.length()) {
			return source.length();
		}
		return offset;
	}
}
