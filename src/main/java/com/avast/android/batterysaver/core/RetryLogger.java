/*
 * Holds one shared logger, tagged "retry", for retry scheduling.
 */
package com.avast.android.batterysaver.core;

public final class RetryLogger {
    public static final TaggedLogger log = new TaggedLogger("retry");
}
