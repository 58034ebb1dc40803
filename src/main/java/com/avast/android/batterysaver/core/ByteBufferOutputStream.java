package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * OutputStream to create a ByteBuffer
 */
public class ByteBufferOutputStream extends OutputStream {

    protected final int blockSize;

    /**
     * Filled blocks in write order, each already flipped for reading.
     */
    protected final List<ByteBuffer> buffers = new LinkedList<ByteBuffer>();
    protected ByteBuffer currentBuffer;
    // Total number of bytes written
    protected int size = 0;


    /**
     * Creates a new OutputStream
     * <p/>
     * blockSize defines the size of that will be write as one block into a ByteBuffer.
     * When buffer isn't big enough for requested bytes, then old ByteBuffer isn't reallocated,
     * but we stores old data in list and new block will be allocated. That keeps memory reallocation
     * at minimum.
     *
     * @param blockSize Block size
     */
    public ByteBufferOutputStream(int blockSize) {
        this.blockSize = blockSize;
        // Blocks are never smaller than 1024 bytes, whatever blockSize says.
        currentBuffer = ByteBuffer.allocate(Math.max(1024, blockSize));

    }

    /**
     * Freezes the full block for reading and starts a fresh one. Existing data is never copied
     * here.
     */
    protected void startNewBuffer() {
        ((Buffer) currentBuffer).flip();
        buffers.add(currentBuffer);
        currentBuffer = ByteBuffer.allocate(Math.max(1024, blockSize));
    }

    @Override
    public synchronized void write(int b) throws IOException {
        if (currentBuffer.remaining() == 0) {
            startNewBuffer();
        }
        currentBuffer.put((byte) b);
        size++;
    }

    @Override
    public synchronized void write(byte[] bytes, int off, int len) throws IOException {
        while (len > 0) {
            if (currentBuffer.remaining() == 0) {
                startNewBuffer();
            }
            // Fills the current block as far as possible, then loops into a new one. E.g. 1500
            // bytes into an empty 1024-byte block are split as 1024 + 476.
            int available = Math.min(currentBuffer.remaining(), len);
            currentBuffer.put(bytes, off, available);
            off += available;
            len -= available;
            size += available;
        }
    }

    /**
     * Returns data as ByteBuffer. The only time when data is copied is when multiple
     * ByteBuffers are used - otherwise it is only reference.
     *
     * @return ByteBuffer with all data.
     */
    public synchronized ByteBuffer toByteBuffer() {
        // finish buffer
        ((Buffer) currentBuffer).flip();

        ByteBuffer result;
        // With a single block, the result shares storage with the stream. Otherwise everything is
        // copied into one buffer of exactly size bytes.
        if (buffers.isEmpty()) {
            result = currentBuffer;
        } else {
            result = ByteBuffer.allocate(size);
            buffers.add(currentBuffer);
            for (ByteBuffer buf : buffers) {
                // put drains each block's position, so the blocks are consumed by the copy.
                result.put(buf);
            }
            ((Buffer) result).flip();
        }
        return result;
    }

    /**
     * Passes the collected bytes to ByteString.copyFrom; see toByteBuffer for when they are copied.
     */
    public com.google.protobuf.ByteString toByteString() {
        return com.google.protobuf.ByteString.copyFrom(toByteBuffer());
    }
}
