package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Mac;

/**
 * This class will produce a MAC when writing into a provided {@link OutputStream}.
 */
public class MacOutputStream extends OutputStream {

    private final Mac mac;
    private final OutputStream out;

    public MacOutputStream(Mac mac, OutputStream out) {
        this.mac = mac;
        this.out = out;
    }

    /**
     * Completes the MAC over all bytes written since the last call; doFinal also resets the Mac
     * for reuse.
     */
    public byte[] computeMac() {
        return mac.doFinal();
    }

    @Override
    public void write(int oneByte) throws IOException {
        mac.update((byte) oneByte);
        this.out.write(oneByte);
    }


    @Override
    public void write(byte[] buffer) throws IOException {
        // The MAC is updated before the write, so it includes these bytes even if the write
        // throws.
        mac.update(buffer);
        out.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        mac.update(buffer, offset, count);
        out.write(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {
            close();
        } catch (IOException ignore) {
            // Object is being scheduled for finalization, so anything can happen, including the
            //  closed status of {@link out}
        }
    }
}
