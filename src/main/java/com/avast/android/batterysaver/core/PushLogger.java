/*
 * Holds one shared logger, tagged "push", for push message handling.
 */
package com.avast.android.batterysaver.core;

public class PushLogger {
    public static final TaggedLogger log = new TaggedLogger("push");
}
