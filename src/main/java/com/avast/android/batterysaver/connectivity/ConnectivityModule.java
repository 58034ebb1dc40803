package com.avast.android.batterysaver.connectivity;

import com.avast.android.batterysaver.core.AudioPlaybackChecker;
import com.avast.android.batterysaver.core.MusicActiveChecker;

import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ConnectivityModule {

    @Provides
    @Named("autowifiservice_background_executor")
    @Singleton
    public Executor provideExecutor() {
        // A single thread, shared as a singleton, so network checks and connectToWifi waits run
        // one at a time in submission order.
        return Executors.newSingleThreadExecutor();
    }

    @Provides
    public MusicActiveChecker provideMusicActiveChecker(AudioPlaybackChecker audioPlaybackChecker) {
        return audioPlaybackChecker;
    }
}
