package com.avast.android.batterysaver.core;

/**
 * Log tags and util methods for TaskKiller library module.
 */
public class TaskKillerLog {
    public static final TaggedLogger busTag = new TaggedLogger("taskkiller_lib:bus");
    public static final TaggedLogger dbTag = new TaggedLogger("taskkiller_lib:db");
    public static final TaggedLogger killTag = new TaggedLogger("taskkiller_lib:kill");
    public static final TaggedLogger forceStopTag = new TaggedLogger("taskkiller_lib:force_stop");
    public static final TaggedLogger appLockTag = new TaggedLogger("taskkiller_lib:app_lock");
    public static final TaggedLogger accessibilityTag = new TaggedLogger("taskkiller_lib:accessibility");
    public static final TaggedLogger uiTag = new TaggedLogger("taskkiller_lib:ui");
    public static final TaggedLogger utilTag = new TaggedLogger("taskkiller_lib:util");

    /**
     * Level 2 registers TagLogger(2) and level 1 registers TagLogger(5); any other level registers
     * nothing. Each call registers another logger, so repeated calls stack them.
     */
    public static void postBusEvent(int level) {
        switch (level) {
            case 2:
                TaggedLogger.addLogger(new TagLogger(2));
                break;
            case 1:
                TaggedLogger.addLogger(new TagLogger(5));
                break;
        }
    }

}
