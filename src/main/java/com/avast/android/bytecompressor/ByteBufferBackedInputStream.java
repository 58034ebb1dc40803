package com.avast.android.bytecompressor;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBackedInputStream extends InputStream {

	private final ByteBuffer buffer;

	public ByteBufferBackedInputStream(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	/**
	 * The mask maps bytes 0x80..0xFF to 128..255, so no data byte can be read as the -1
	 * end-of-stream value.
	 */
	public synchronized int read() {
	    if (!buffer.hasRemaining()) {
	        return -1;
	    }
	    return buffer.get() & 0xFF;
	}
	
	/**
	 * Copies at most len bytes and returns -1 only once the buffer is exhausted.
	 */
	public synchronized int read(byte[] bytes, int off, int len)
    {
    	int length = buffer.remaining();
    	
        // Read only what's left
        if (length == 0) {
        	length = -1;
        } else {
        	length = Math.min(len, length);
        	buffer.get(bytes, off, length);
        }

        return length;

    }

}
