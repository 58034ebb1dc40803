package com.avast.android.batterysaver.bus;

import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.logging.LogTags;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class BusEventLogger {

    static final int MAX_LINES = 250;

    /**
     * Integer division: 250 / 10 * 9 = 225 lines are kept after rotation.
     */
    static final int MIN_LINES = MAX_LINES / 10 * 9;

    private File logFile;

    private int lineCount;

    private Writer writer;

    private boolean enabled;

    @Inject
    public BusEventLogger(@Named("bus_log_file") final File logFile, @Named("bus_log_enabled") final Boolean logEnabled) {
        this.logFile = logFile;
        // Counting existing lines keeps the limit across restarts.
        lineCount = countLines();
        // Opened even when logging is disabled. If opening fails, writer stays null and every
        // write is skipped.
        writer = openWriter(true);
        enabled = logEnabled;
    }

    @SuppressFBWarnings(value = "RV_DONT_JUST_NULL_CHECK_READLINE", justification = "We just count the lines.")
    private int countLines() {
        int count = 0;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(logFile), "UTF-8"));
            while (in.readLine() != null) {
                count++;
            }
            in.close();
        } catch (IOException e) {
            LogTags.BUS.debug("Can't read from the log file.", e);
            // A missing or unreadable file counts as empty.
            count = 0;
        }

        return count;
    }

    private Writer openWriter(final boolean append) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(logFile, append), "UTF-8");
        } catch (IOException e) {
            LogTags.BUS.debug("Can't write to the log file.", e);
        }

        return writer;
    }

    @Subscribe
    public void onAnything(Object event) {
        if (enabled) {
            // Each line is the epoch milliseconds, a space, then the event's toString().
            writeLine(System.currentTimeMillis() + " " + event.toString());
            rotateIfNeeded();
        }
    }

    private void writeLine(String line) {
        try {
            if (writer != null) {
                writer.write(line);
                writer.write('\n');
                writer.flush();
                lineCount++;
            }
        } catch (IOException e) {
            LogTags.BUS.debug("Can't write to the log file.", e);
        }
    }

    /**
     * Rewrites the log file with its last lines once it grows over the limit.
     */
    private void rotateIfNeeded() {
        // Rotation starts at 251 lines: the file is reread and its last 225 lines are rewritten.
        if (lineCount > MAX_LINES) {
            // Closing first flushes pending output, so the reread sees every line.
            closeWriter();
            List<String> lines = readLines();
            // Reset because writeLine counts each kept line again.
            lineCount = 0;
            // Reopening without append truncates the file, so the lines must be read before this.
            writer = openWriter(false);
            // Keeps the last MIN_LINES lines, or all of them if there are fewer. For example, 251
            // lines start at index 26.
            for (int i = lines.size() - (lines.size() > MIN_LINES ? MIN_LINES : 0); i < lines.size(); i++) {
                writeLine(lines.get(i));
            }
        }
    }

    private void closeWriter() {
        try {
            if (writer != null) {
                writer.flush();
                writer.close();
            }
            writer = null;
        } catch (IOException e) {
            LogTags.BUS.debug("Can't write to the log file.", e);
        }
    }

    private List<String> readLines() {
        List<String> lines = new ArrayList<>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(logFile), "UTF-8"));
            String line = in.readLine();
            while (line != null) {
                lines.add(line);
                line = in.readLine();
            }
            in.close();
        } catch (IOException e) {
            LogTags.BUS.debug("Can't read from the log file.", e);
        }

        return lines;
    }
}
