package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils2 {
    /**
     * Copies in 64 KiB chunks until input reports end of stream, then flushes output. Neither
     * stream is closed.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
        }
        output.flush();
    }
}
