package com.avast.android.batterysaver.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProcFileReader {
    /**
     * Returns the first line starting with prefix. Returns null when the file is missing, no line
     * matches, or reading fails.
     */
    static String readLineWithPrefix(File file, String prefix) {
        if (!file.exists()) {
            return null;
        }

        BufferedReader reader = null;
        String line = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            do {
                line = reader.readLine();
                // Reaching end of file without a match ends the loop with null.
                if (line == null) {
                    line = null;
                    break;
                }
            } while (!line.startsWith(prefix));

        } catch (IOException e) {
            Loggers.burgerLogger.verbose(e, "Unable to read " + file.getPath());
        } finally {
            // The reader is closed on every path, including the exception path.
            IoUtils.closeQuietly(reader);
        }
        return line;
    }
}
