package com.avast.android.batterysaver.core;

/**
 * Shared logger for the feedback classes, so all their output carries the "feedback" tag.
 */
public class FeedbackLog {

    public static final TaggedLogger logger = new TaggedLogger("feedback");
}
