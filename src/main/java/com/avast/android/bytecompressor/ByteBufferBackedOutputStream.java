package com.avast.android.bytecompressor;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects written bytes in a chain of heap blocks so growing never copies earlier data.
 */
public class ByteBufferBackedOutputStream extends OutputStream {

	protected final List<ByteBuffer> buffers = new LinkedList<ByteBuffer>();
	protected final int blockSize;
	protected ByteBuffer current;
	/**
	 * Total bytes written across all blocks; this sizes the merged buffer in toByteBuffer.
	 */
	protected int size = 0;

	public ByteBufferBackedOutputStream(int blockSize) {
		this.blockSize = blockSize;
		// Blocks are never smaller than 1024 bytes, even for a smaller blockSize.
		current = ByteBuffer.allocate(Math.max(1024, blockSize));
	}

	/**
	 * Flipping makes the full block readable from 0 to the bytes written before it is queued.
	 */
	protected void rollOver() {
		((Buffer) current).flip();
		buffers.add(current);
		current = ByteBuffer.allocate(Math.max(1024, blockSize));
	}

	@Override
	public synchronized void write(int b) {
		if (current.remaining() == 0) {
			rollOver();
		}

		current.put((byte) b);
		size++;
	}

	@Override
	public synchronized void write(byte[] b, int off, int len) {
		while (len > 0) {
			if (current.remaining() == 0) {
				rollOver();
			}
			// This local shadows the field; the running total is kept through this.size.
			int size = Math.min(current.remaining(), len);
			current.put(b, off, size);
			off += size;
			len -= size;
			this.size += size;
		}
	}

	public synchronized ByteBuffer toByteBuffer() {
		((Buffer) current).flip();

		ByteBuffer result = null;
		// With a single block, that block is returned as is and may have spare capacity beyond its
		// limit.
		if (buffers.isEmpty()) {
			result = current;
		} else {
			// Merges all blocks, in write order, into one buffer of exactly size bytes.
			result = ByteBuffer.allocate(size);
			buffers.add(current);

			for(ByteBuffer bb : buffers) {
				result.put(bb);
			}
			((Buffer) result).flip();
		}

		return result;
	}

}
