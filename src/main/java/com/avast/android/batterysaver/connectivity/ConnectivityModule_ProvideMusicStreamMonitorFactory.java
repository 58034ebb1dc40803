package com.avast.android.batterysaver.connectivity;

import com.avast.android.batterysaver.connectivity.music.LocalMusicStreamMonitor;
import com.avast.android.batterysaver.connectivity.music.MusicStreamMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating and providing instances of
 * {@link com.avast.android.batterysaver.connectivity.music.MusicStreamMonitor}.
 */
public final class ConnectivityModule_ProvideMusicStreamMonitorFactory
        implements Factory<MusicStreamMonitor> {
    private final ConnectivityModule module;
    private final Provider<LocalMusicStreamMonitor> localMonitorProvider;

    /**
     * The module and the local monitor provider must be non-null. These checks run only with
     * assertions enabled.
     */
    public ConnectivityModule_ProvideMusicStreamMonitorFactory(
            ConnectivityModule module,
            Provider<LocalMusicStreamMonitor> localMonitorProvider) {

        assert module != null;
        this.module = module;

        assert localMonitorProvider != null;
        this.localMonitorProvider = localMonitorProvider;

    }

    @Override
    public MusicStreamMonitor get() {
        return provideMusicStreamMonitor();
    }

    /**
     * Passes the provider's LocalMusicStreamMonitor to the module, which decides which
     * MusicStreamMonitor is returned.
     */
    public MusicStreamMonitor provideMusicStreamMonitor() {

        MusicStreamMonitor outcome =
                // Call the method within the module.
                module
                        .provideMusicStreamMonitor(
                                localMonitorProvider.get()
                        );

        // Check that the method returned non-null.
        if (outcome == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        // Return provided value.
        return outcome;
    }

    /**
     * This static entry point does the same as calling the constructor.
     */
    public static Factory<MusicStreamMonitor> create(
            ConnectivityModule module,
            Provider<LocalMusicStreamMonitor> localMonitorProvider) {

        return new ConnectivityModule_ProvideMusicStreamMonitorFactory(
                module,
                localMonitorProvider);
    }
}
