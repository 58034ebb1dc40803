/*
 * Keeps a static log file that init points into the app's files directory. The five level methods
 * all funnel into write, which formats a line, trims the file when it is oversized, then appends
 * the line. Writing, reading and init all lock on the class, so a trim never interleaves with a
 * read or another append.
 */
package com.avast.android.badnews.logging;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own log file (files/internal_app.log): the messages the config's logging rules keep,
 * one line each, for sending with a problem report. When the file passes MAX_SIZE its older half is
 * dropped. Before init nothing is written.
 */
final class InternalAppLog {
    /**
     * 262,144 bytes. The size is checked before appending, so the file can sit one line over this
     * limit until the next write trims it.
     */
    private static final int MAX_SIZE = 256 * 1024;
    /**
     * 65,536 bytes, the largest piece getLogChunks returns.
     */
    private static final int CHUNK_SIZE = 64 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static File logFile;

    private InternalAppLog() {
    }

    static synchronized void init(Context context) {
        logFile = new File(context.getFilesDir(), "internal_app.log");
    }

    static void verbose(String tag, String message, Throwable t, boolean loggable) {
        write("V", tag, message, t, loggable);
    }

    static void debug(String tag, String message, Throwable t, boolean loggable) {
        write("D", tag, message, t, loggable);
    }

    static void info(String tag, String message, Throwable t, boolean loggable) {
        write("I", tag, message, t, loggable);
    }

    static void warning(String tag, String message, Throwable t, boolean loggable) {
        write("W", tag, message, t, loggable);
    }

    static void error(String tag, String message, Throwable t, boolean loggable) {
        write("E", tag, message, t, loggable);
    }

    private static synchronized void write(String level, String tag, String message, Throwable t, boolean loggable) {
        // loggable comes from the caller's rule check. Before init, logFile is null and the
        // message is dropped.
        if (!loggable || logFile == null) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + level + "/"
                + tag + ": " + message + (t != null ? " (" + t + ")" : "") + "\n";
        try {
            // Halves the file by bytes and overwrites it. For example, a 262,200-byte file keeps
            // bytes 131,100 onward. The cut falls at a byte offset, so the kept part may begin
            // partway through a line.
            if (logFile.length() > MAX_SIZE) {
                byte[] all = read();
                writeFile(Arrays.copyOfRange(all, all.length / 2, all.length), false);
            }
            writeFile(line.getBytes(UTF8), true);
        } catch (IOException e) {
            // A write error is passed to DebugLog and the message is lost; the caller is not told.
            DebugLog.error("InternalAppLog: unable to write the log", e);
        }
    }

    private static void writeFile(byte[] data, boolean append) throws IOException {
        // With append false the file is truncated first, which the trim depends on; with append
        // true, bytes go to the end of the file.
        OutputStream out = new FileOutputStream(logFile, append);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private static byte[] read() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // A missing file, or no init, gives an empty array rather than an error.
        if (logFile != null && logFile.exists()) {
            InputStream in = new FileInputStream(logFile);
            try {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buffer.write(b, 0, n);
                }
            } finally {
                in.close();
            }
        }
        return buffer.toByteArray();
    }

    /**
     * The whole log; empty before init or when it cannot be read.
     */
    static synchronized byte[] getLogBytes() {
        try {
            return read();
        } catch (IOException e) {
            DebugLog.error("InternalAppLog: unable to read the log", e);
            return new byte[0];
        }
    }

    /**
     * The log in pieces of at most CHUNK_SIZE bytes, oldest first.
     */
    static byte[][] getLogChunks() {
        byte[] all = getLogBytes();
        // Ceiling division. For 150,000 bytes, (150,000 + 65,535) / 65,536 = 3 pieces, of 65,536,
        // 65,536 and 18,928 bytes. An empty log gives no pieces.
        byte[][] chunks = new byte[(all.length + CHUNK_SIZE - 1) / CHUNK_SIZE][];
        for (int i = 0; i < chunks.length; i++) {
            // Math.min clips the last piece at the end of the data.
            chunks[i] = Arrays.copyOfRange(all, i * CHUNK_SIZE, Math.min(all.length, (i + 1) * CHUNK_SIZE));
        }
        return chunks;
    }
}
