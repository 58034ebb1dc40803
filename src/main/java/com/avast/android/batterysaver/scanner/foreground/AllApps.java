package com.avast.android.batterysaver.scanner.foreground;

import com.avast.android.batterysaver.scanner.foreground.event.ForegroundAppChangedEvent;
import com.avast.android.batterysaver.core.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Foreground app detector for all apps.
 */
public class AllApps implements ForegroundApps {

    private Map<String, Long> lastSeen = new HashMap<>();
    private String currentApp;

    private EventBus bus;

    @Inject
    public AllApps(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public Set<String> getRecentApps(long millis) {
        // Snapshot under the lock, so the age check runs without holding the monitor that
        // recordAppUsage needs.
        Map<String, Long> lastSeenCopy;
        synchronized (this) {
            lastSeenCopy = new HashMap<>(lastSeen);
        }
        Set<String> ret = new HashSet<>();
        long currentTime = System.currentTimeMillis();
        for (String pkg : lastSeenCopy.keySet()) {
            // Strictly less than: with millis 5000, an app seen exactly 5000 ms ago is excluded.
            // Entries are never removed.
            if (currentTime - lastSeenCopy.get(pkg) < millis)
                ret.add(pkg);
        }
        return ret;
    }

    @Override
    public void recordAppUsage(String pkg, long time) {
        synchronized (this) {
            lastSeen.put(pkg, time);
            // Posts only when the package differs from the previous call, and the first call
            // always posts because currentApp starts null. The post happens while the lock is
            // held.
            if (!pkg.equals(currentApp)) {
                bus.post(new ForegroundAppChangedEvent(pkg));
            }
            currentApp = pkg;
        }
    }

}
