package com.avast.android.batterysaver.connectivity.music;

import android.content.Context;
import android.media.AudioManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalMusicStreamMonitor implements MusicStreamMonitor {

    private final AudioManager mAudioManager;

    @Inject
    public LocalMusicStreamMonitor(Context context) {
        // The AudioManager is looked up once and reused for every call.
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean isMusicActive() {
        // Asks the system on every call, with no caching.
        return mAudioManager.isMusicActive();
    }
}
