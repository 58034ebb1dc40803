package com.avast.android.badnews.logging;

/**
 * Message severities of the in-app log, lowest first; a logging rule of the config names the lowest
 * one that is kept.
 */
enum Severity {
    VERBOSE, DEBUG, INFO, WARNING, ERROR;

    /**
     * The severity a config rule gives as a number (0 verbose to 4 error); numbers past the ends
     * clamp to them.
     */
    static Severity fromConfig(int level) {
        Severity[] all = values();
        return all[Math.max(0, Math.min(level, all.length - 1))];
    }

    /**
     * Below zero when the threshold is lower than the message's severity, zero when equal. With no
     * threshold (no rule matched) nothing is kept, so the result is positive.
     */
    static int compare(Severity threshold, Severity message) {
        if (threshold == null) {
            return 1;
        }
        return threshold.compareTo(message);
    }
}
