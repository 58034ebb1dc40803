package com.avast.android.batterysaver.core;

/**
 * A simple common interface providing means for checking whether device is playing any music.
 */
public interface MusicActiveChecker {
    /**
     * The result reflects only the moment of the call.
     */
    boolean isMusicActive();
}
