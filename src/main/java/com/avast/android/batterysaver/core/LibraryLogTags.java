package com.avast.android.batterysaver.core;

/**
 * Loggers keyed by short tags, without the "taskkiller_lib:" prefix used by TaskKillerLog.
 */
public final class LibraryLogTags {
    public static final TaggedLogger billingTag = new TaggedLogger("billing");
    public static final TaggedLogger premiumTag = new TaggedLogger("premium");
    public static final TaggedLogger utilTag = new TaggedLogger("util");
}
