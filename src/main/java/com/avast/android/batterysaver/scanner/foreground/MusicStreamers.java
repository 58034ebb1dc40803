package com.avast.android.batterysaver.scanner.foreground;

import com.avast.android.batterysaver.scanner.foreground.event.MusicStreamerInForegroundEvent;
import com.avast.android.batterysaver.core.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Detector for music streaming apps
 */
public class MusicStreamers implements ForegroundApps {

    static private final Set<String> musicPlayerPackages;

    private final EventBus bus;

    static {
        Set<String> aux = new HashSet<>();
        aux.add("com.google.android.music");
        aux.add("com.spotify.music");
        aux.add("com.soundcloud.android");
        aux.add("deezer.android.app");
        aux.add("com.maxmpz.audioplayer");
        // Read-only, so the list can't be changed at runtime.
        musicPlayerPackages = Collections.unmodifiableSet(aux);
    }

    private Map<String, Long> lastSeen = new HashMap<>();
    private String currentApp;

    @Inject
    public MusicStreamers(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public Set<String> getRecentApps(long millis) {
        Map<String, Long> lastSeenCopy;
        synchronized (this) {
            lastSeenCopy = new HashMap<>(lastSeen);
        }
        Set<String> ret = new HashSet<>();
        long currentTime = System.currentTimeMillis();
        for (String pkg : lastSeenCopy.keySet()) {
            // No package filter is needed because only listed packages are ever stored.
            if ((currentTime - lastSeenCopy.get(pkg)) < millis)
                ret.add(pkg);
        }
        return ret;
    }

    @Override
    public void recordAppUsage(String pkg, long time) {
        synchronized (this) {
            // Other packages are neither stored nor posted.
            if (musicPlayerPackages.contains(pkg)) {
                lastSeen.put(pkg, time);
                // Posts only when switching into a listed app from a different package. Staying in
                // the same app posts once.
                if (!pkg.equals(currentApp)) {
                    bus.post(new MusicStreamerInForegroundEvent());
                }
            }
            // Updated for every package, so going from music to another app and back posts again.
            currentApp = pkg;
        }
    }

}
