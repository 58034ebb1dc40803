package com.avast.android.batterysaver.subscriber;

import com.squareup.otto.Subscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class BusLogger {

    /**
     * Past 250 lines the file is cut to the newest 225, which leaves 25 writes before the next
     * cut.
     */
    private static final int MAX_LINES = 250;
    private static final int LINES_TO_RETAIN = 225;
    private File logFile;
    private int lineCount;
    private Writer writer;
    private boolean enabled;


    @Inject
    public BusLogger(@Named("bus_log_file") File file, @Named("bus_log_enabled") Boolean enabled) {
        this.logFile = file;
        // Counts lines left by earlier runs, because the writer below appends to them.
        this.lineCount = countLines();
        this.writer = openWriter(true);
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private int countLines() {
        try (BufferedReader reader = new BufferedReader(new FileReader(this.logFile))) {
            int count = 0;
            while (reader.readLine() != null) {
                count++;
            }
            return count;
        } catch (FileNotFoundException e) {
            // ignore
        } catch (IOException e) {
            // ignore
        }
        return 0;  // file not found or other error, start from scratch
    }

    private Writer openWriter(boolean append) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(this.logFile, append);
        } catch (IOException e) {
            // ignore
        }
        return writer;
    }


    /**
     * Subscribing to Object makes Otto deliver every event posted on the bus here.
     */
    @Subscribe
    public void onAnything(Object object) {
        if (enabled) {
            writeLine(System.currentTimeMillis() + " " + object.toString());
            rotateIfNeeded();
        }
    }


    private void writeLine(String content) {
        try {
            // With no writer the line is dropped and lineCount stays unchanged.
            if (this.writer != null) {
                this.writer.write(content);
                this.writer.write('\n');
                // Flushed per line so readAllLines sees every entry during rotation.
                this.writer.flush();
                this.lineCount++;
            }
        } catch (IOException e) {
            // ignore
        }
    }

    // rewrites the file with only the most recent lines once it grows too long
    private void rotateIfNeeded() {
        if (this.lineCount > MAX_LINES) {
            // Closed before reading, then reopened without append, which truncates the file.
            closeWriter();
            final List<String> lines = readAllLines();
            // writeLine counts the retained lines again, so the count ends at 225.
            this.lineCount = 0;
            this.writer = openWriter(false);
            // For example, 251 lines keep indexes 26 to 250, and fewer than 225 are all kept.
            for (int i = Math.max(0, lines.size() - LINES_TO_RETAIN); i < lines.size(); i++) {
                writeLine(lines.get(i));
            }
        }
    }


    private void closeWriter() {
        try {
            if (this.writer != null) {
                this.writer.flush();
                this.writer.close();
            }
            this.writer = null;
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Returns whatever was read before an error, or an empty list if the file is missing.
     */
    private List<String> readAllLines() {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new FileReader(this.logFile))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(line);
            }
        } catch (FileNotFoundException e) {
            // ignore
        } catch (IOException e) {
            // ignore
        }
        return lines;
    }


}
