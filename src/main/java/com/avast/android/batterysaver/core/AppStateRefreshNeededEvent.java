package com.avast.android.batterysaver.core;

/**
 * Event indicating that the state of running apps needs to be refreshed.
 *
 */
public class AppStateRefreshNeededEvent {
    @Override
    public String toString() {
        // Carries no data, so the string holds only the class name.
        return "AppStateRefreshNeededEvent{" +
                '}';
    }
}
