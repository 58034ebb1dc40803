package com.avast.android.batterysaver.core;

/**
 * Carries no fields, so toString prints only the class name.
 */
public class CleanupCleanFinishedEvent {
    @Override
    public String toString() {
        return "CleanupCleanFinishedEvent{" +
                '}';
    }
}
