package com.avast.android.batterysaver.core;

/**
 * Carries no fields, so toString prints only the class name.
 */
public class CleanupScanStartedEvent {
    @Override
    public String toString() {
        return "CleanupScanStartedEvent{" +
                '}';
    }
}
