package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * InputStream for a ByteBuffer
 */
public class ByteBufferInputStream extends InputStream {
    /**
     * Reads advance this buffer's position, so the stream consumes the buffer it was given.
     */
    private final ByteBuffer buffer;

    /**
     * Creates an InputStream from a ByteBuffer
     *
     * @param buffer ByteBuffer
     */
    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public synchronized int read() throws IOException {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masks to 0..255 so that a byte value of -1 is not mistaken for end of stream.
        return buffer.get() & 0xFF;
    }

    @Override
    public synchronized int read(byte[] bytes, int off, int len) throws IOException {
        int availableBytes = buffer.remaining();
        if(availableBytes == 0) {
            return -1;
        }

        // Returns at most the bytes that remain. -1 comes only once nothing is left.
        len = Math.min(len, availableBytes);
        buffer.get(bytes, off, len);
        return len;
    }
}
