package com.avast.android.batterysaver.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing of streams and readers in finally blocks; a null is skipped.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /**
     * Like close, but a failure to close is ignored, so it never hides the error that brought the
     * code there.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            close(closeable);
        } catch (IOException e) {
            // ignored
        }
    }
}
