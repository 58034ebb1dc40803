package com.avast.android.batterysaver.core;

/**
 * The log channel of the account library (the account manager, its authenticators and receivers).
 */
public final class Logger2 {
    public static final TaggedLogger logger = new TaggedLogger("account");

    private Logger2() {
    }
}
