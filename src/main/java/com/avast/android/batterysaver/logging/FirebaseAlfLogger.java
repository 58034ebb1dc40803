package com.avast.android.batterysaver.logging;

import com.avast.android.batterysaver.core.LogSink;
import com.google.firebase.crash.FirebaseCrash;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class FirebaseAlfLogger implements LogSink {
    @Override
    public void info(String tag, String message) {
        // not used
    }

    @Override
    public void info(String tag, Throwable t, String message) {
        // not used
    }

    @Override
    public void debug(String tag, String message) {
        logToFirebase("D", tag, message, null);
    }

    @Override
    public void debug(String tag, Throwable t, String message) {
        logToFirebase("D", tag, message, t);
    }

    @Override
    public void warning(String tag, String message) {
        logToFirebase("I", tag, message, null);
    }

    @Override
    public void warning(String tag, Throwable t, String message) {
        logToFirebase("I", tag, message, t);
    }

    @Override
    public void verbose(String tag, String message) {
        logToFirebase("W", tag, message, null);
    }

    @Override
    public void verbose(String tag, Throwable t, String message) {
        logToFirebase("W", tag, message, t);
    }

    @Override
    public void error(String tag, String message) {
        logToFirebase("E", tag, message, null);
    }

    @Override
    public void error(String tag, Throwable t, String message) {
        logToFirebase("E", tag, message, t);
    }

    @Override
    public void fatal(String tag, String message) {
        logToFirebase("A", tag, message, null);
    }

    @Override
    @SuppressFBWarnings(value = "DE_MIGHT_IGNORE", justification = "We want it in firebase")
    public void fatal(String tag, Throwable t, String message) {
        // Any Exception or Error thrown here is swallowed, so logging never throws to the caller.
        try {
            final String fullMessage = message + " - " + t.getClass().getSimpleName() + ": " + t.getMessage();
            FirebaseCrash.log("A/" + tag + " " + fullMessage);
            FirebaseCrash.report(t);
        } catch (Exception | Error ignored) {
        }
    }

    @SuppressFBWarnings(value = "DE_MIGHT_IGNORE", justification = "We want it in firebase")
    private void logToFirebase(String priority, String tag, String message, Throwable t) {
        try {
            String whole;
            if (t != null) {
                // For example, verbose with tag "ui", message "Can't remove ignored app from DB."
                // and an SQLException "x" gives "W/ui Can't remove ignored app from DB. -
                // SQLException: x".
                final String fullMessage = message + " - " + t.getClass().getSimpleName() + ": " + t.getMessage();
                whole = priority + "/" + tag + " " + fullMessage;
            } else {
                whole = priority + "/" + tag + " " + message;
            }
            FirebaseCrash.log(whole);
        } catch (Exception | Error ignored) {
        }
    }
}
