package com.avast.android.batterysaver.core;

import android.content.Context;
import android.media.AudioManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AudioPlaybackChecker implements MusicActiveChecker {

    private final AudioManager audioManager;

    @Inject
    public AudioPlaybackChecker(Context context) {
        // AudioManager reports music from any app on the device, not only this one.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean isMusicActive() {
        return audioManager.isMusicActive();
    }
}
