/*
 * Per-class logger that sends each message to two sinks: the Android log through DebugLog,
 * prefixed with the creating class's source file name, and InternalAppLog under a
 * package-plus-file tag, together with a flag saying whether the Shepherd config allows that
 * severity. The creating class is found from the call stack when the logger is built. The allowed
 * severity is picked from the config's logging rules at that point and again on every config
 * change. The static init sets DebugLog's tag and initializes InternalAppLog with a context, once
 * per process; warnings and errors are also passed to BadNews.
 */
package com.avast.android.badnews.logging;

import android.content.Context;

import com.avast.android.badnews.BadNews;
import com.avast.android.badnews.BadNews.App;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;
import com.avast.android.shepherd.ShepherdConfig.OnConfigChangedListener;
import com.avast.android.batterysaver.core.ConfigProto.LoggingRule;

public class InAppLogger {

    /**
     * Makes init run its body only once; calls after the first are ignored, and the flag is only
     * touched inside the synchronized init.
     */
    private static boolean initialized = false;
    final String packageName;
    final String sourceName;
    private final String customTag;
    private final OnConfigChangedListener configListener;
    /**
     * Level set by the first matching logging rule; written by updateSeverity and read by
     * isLoggable, both under this object's lock.
     */
    private Severity severity;


    public InAppLogger() {
        // Index 1 is the frame that called this constructor, so the logger is named after the
        // class that creates it; for a static field that is the owning class's static initializer.
        StackTraceElement caller = new Throwable().getStackTrace()[1];

        // Find caller package name
        String callerClassName = caller.getClassName();
        // Drops the simple class name, so "a.b.Foo" gives "a.b"; a class name with no dot makes
        // lastIndexOf return -1 and substring throw.
        packageName = callerClassName.substring(0, callerClassName.lastIndexOf("."));

        // Find caller source file name
        String callerFileName = caller.getFileName();
        // Drops the extension, so "Foo.java" gives "Foo", which becomes the prefix of Android log
        // lines.
        sourceName = callerFileName.substring(0, callerFileName.lastIndexOf("."));

        customTag = null;

        configListener = new OnConfigChangedListener() {
            @Override
            public void onConfigChanged(ShepherdConfig shepherdConfig) {
                updateSeverity(packageName + "." + sourceName, shepherdConfig);
            }
        };
        ShepherdConfig.addConfigChangedListener(configListener);
        // Sets the initial severity from the config that is current when the logger is built.
        updateSeverity(packageName + "." + sourceName, Shepherd.getConfig());
    }

    public static synchronized void init(App app, Context context) {
        if (!initialized) {
            DebugLog.setTag(app.getLogTag());
            InternalAppLog.init(context);
            initialized = true;
        }
    }

    public void verbose(String message) {
        verbose(message, null);
    }

    /**
     * Each level method follows the same steps: DebugLog applies its own debug switch, while
     * InternalAppLog is always called, with the isLoggable result for this level.
     */
    public void verbose(String message, Throwable t) {
        if (customTag != null) {
            DebugLog.verbose(customTag + ": " + message, t);
        } else {
            DebugLog.verbose(sourceName + ": " + message, t);
        }
        if (customTag != null) {
            InternalAppLog.verbose(customTag, message, t, isLoggable(Severity.VERBOSE));
        } else {
            InternalAppLog.verbose(packageName + "." + sourceName, message, t, isLoggable(Severity.VERBOSE));
        }
    }

    public void debug(String message) {
        debug(message, null);
    }

    public void debug(String message, Throwable t) {
        if (customTag != null) {
            DebugLog.debug(customTag + ": " + message, t);
        } else {
            DebugLog.debug(sourceName + ": " + message, t);
        }
        if (customTag != null) {
            InternalAppLog.debug(customTag, message, t, isLoggable(Severity.DEBUG));
        } else {
            InternalAppLog.debug(packageName + "." + sourceName, message, t, isLoggable(Severity.DEBUG));
        }
    }

    public void info(String message) {
        info(message, null);
    }

    public void info(String message, Throwable t) {
        if (customTag != null) {
            DebugLog.info(customTag + ": " + message, t);
        } else {
            DebugLog.info(sourceName + ": " + message, t);
        }
        if (customTag != null) {
            InternalAppLog.info(customTag, message, t, isLoggable(Severity.INFO));
        } else {
            InternalAppLog.info(packageName + "." + sourceName, message, t, isLoggable(Severity.INFO));
        }
    }

    public void warning(String message) {
        warning(message, null);
    }

    public void warning(String message, Throwable t) {
        if (customTag != null) {
            DebugLog.warning(customTag + ": " + message, t);
        } else {
            DebugLog.warning(sourceName + ": " + message, t);
        }
        if (customTag != null) {
            InternalAppLog.warning(customTag, message, t, isLoggable(Severity.WARNING));
        } else {
            InternalAppLog.warning(packageName + "." + sourceName, message, t, isLoggable(Severity.WARNING));
        }
        // Only warnings and errors are also forwarded to BadNews, after both log writes.
        BadNews.reportWarning(message, t);
    }

    public void error(String message) {
        error(message, null);
    }

    public void error(String message, Throwable t) {
        if (customTag != null) {
            DebugLog.error(customTag + ": " + message, t);
        } else {
            DebugLog.error(sourceName + ": " + message, t);
        }
        if (customTag != null) {
            InternalAppLog.error(customTag, message, t, isLoggable(Severity.ERROR));
        } else {
            InternalAppLog.error(packageName + "." + sourceName, message, t, isLoggable(Severity.ERROR));
        }
        BadNews.reportError(message, t);
    }

    public static byte[] getLogBytes() {
        return InternalAppLog.getLogBytes();
    }

    public static byte[][] getLogChunks() {
        return InternalAppLog.getLogChunks();
    }

    /**
     * Rules are tried in config order, and the first whose regex matches the whole tag sets
     * severity and ends the search, because String.matches anchors both ends; for example,
     * "a.b.Foo" matches ".*Foo" but not "Foo".
     */
    private void updateSeverity(String tag, ShepherdConfig config) {
        for (LoggingRule rule : config.getConfigData().getLoggingRulesList()) {
            try {
                if (tag.matches(rule.getMatcher().getRegex())) {
                    synchronized (this) {
                        severity = Severity.fromConfig(rule.getSeverity());
                        return;
                    }
                }
            } catch (Exception e) {
                // An invalid regex or a failing rule is reported, and the loop goes on to the next
                // rule.
                error("Error while matching logging rule", e);
            }
        }

        // When nothing matches, severity keeps its previous value.
        error("No matching logging rule found");
    }

    /**
     * True when Severity.compare of the configured level against the message level gives zero or
     * less.
     */
    private boolean isLoggable(Severity msgSeverity) {
        synchronized (this) {
            return Severity.compare(this.severity, msgSeverity) <= 0;
        }
    }
}
