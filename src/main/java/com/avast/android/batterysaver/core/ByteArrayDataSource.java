package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * DataSource for raw bytes.
 */
public class ByteArrayDataSource implements DataSource {

    private final byte[] data;

    /**
     * This is naive implementation, which copies data from byte array.
     */
    public ByteArrayDataSource(final byte[] data) {
        // Copies the array, so later changes to the caller's array do not reach the request. A
        // null array throws here.
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    @Override
    public InputStream openStream(final Long offset, final Long len, final Protocol.Message2 m2) throws IOException {
        // A null offset means reading from the start.
        Long offsetLocal = offset == null ? 0L : offset;
        Long lengthLocal;

        // A null or too-long len is cut to what remains after the offset. With 10 bytes, offset 4
        // and len 10, the length becomes 6.
        if (len == null || (offsetLocal + len) > data.length) {
            lengthLocal = (long) data.length - offsetLocal;
        } else {
            lengthLocal = len;
        }

        // An offset past the end gives a negative length, which ByteBuffer.wrap rejects with
        // IndexOutOfBoundsException.
        return new ByteBufferInputStream(ByteBuffer.wrap(data, offsetLocal.intValue(), lengthLocal.intValue()));
    }

    @Override
    public void setListener(final Protocol.Callbacks.Listener listener) {
        // not needed
    }

}
