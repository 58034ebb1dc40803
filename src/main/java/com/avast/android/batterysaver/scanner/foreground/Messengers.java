package com.avast.android.batterysaver.scanner.foreground;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Detector for messaging apps
 */
public class Messengers implements ForegroundApps {

    /**
     * Only package names in this fixed set are ever returned by getRecentApps.
     */
    static private final Set<String> messengerPackages = new HashSet<>();

    static {
        messengerPackages.add("com.facebook.orca");
        messengerPackages.add("com.skype.raider");
        messengerPackages.add("com.viber.voip");
        messengerPackages.add("com.whatsapp");
        messengerPackages.add("jp.naver.line.android");
        messengerPackages.add("com.bbm");
        messengerPackages.add("com.imo.android.imoim");
        messengerPackages.add("kik.android");
        messengerPackages.add("com.kakao.talk");
        messengerPackages.add("com.tencent.mm");
        messengerPackages.add("com.google.android.talk");
        messengerPackages.add("org.telegram.messenger");
        messengerPackages.add("com.icq.mobile.client");
        messengerPackages.add("com.snapchat.android");
    }

    private Map<String, Long> lastSeen = new HashMap<>();

    @Override
    public Set<String> getRecentApps(long millis) {
        HashMap<String, Long> lastSeenCopy;
        synchronized (this) {
            // Snapshot under the lock, then filter without holding it.
            lastSeenCopy = new HashMap<>(lastSeen);
        }
        Set<String> ret = new HashSet<>();
        long currentTime = System.currentTimeMillis();
        for (String pkg : lastSeenCopy.keySet()) {
            // An app must be in the set and must have been seen less than millis ago. At exactly
            // millis it is excluded.
            if (messengerPackages.contains(pkg) && (currentTime - lastSeenCopy.get(pkg)) < millis)
                ret.add(pkg);
        }
        return ret;
    }

    @Override
    public void recordAppUsage(String pkg, long time) {
        synchronized (this) {
            // Every package is stored, not just listed ones, so the map grows with every package
            // seen. Filtering happens only on read. No event is posted.
            lastSeen.put(pkg, time);
        }
    }

}
