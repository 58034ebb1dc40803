package com.avast.android.batterysaver.connectivity.music;

/**
 * Implemented by LocalMusicStreamMonitor, which asks the system AudioManager.
 */
public interface MusicStreamMonitor {

    public boolean isMusicActive();
}
