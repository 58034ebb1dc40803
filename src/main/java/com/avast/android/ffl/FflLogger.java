package com.avast.android.ffl;

/**
 * Callers pass %s placeholders with matching args, or a ready-made string with no args.
 */
public interface FflLogger {

    void debug(String format, Object... args);

    void info(String format, Object... args);

    void warn(String format, Object... args);

}
