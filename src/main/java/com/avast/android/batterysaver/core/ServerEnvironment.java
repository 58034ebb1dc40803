/*
 * Lists four server environments as constants.
 */
package com.avast.android.batterysaver.core;

public enum ServerEnvironment {
    PRODUCTION,
    STAGE,
    SANDBOX,
    TEST
}
