package com.avast.android.batterysaver.scanner.rating;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Both sets are built once and wrapped as unmodifiable. Every caller gets the same instance, and
 * any attempt to change it throws UnsupportedOperationException.
 */
public class DefaultProtectedPackageSets implements ProtectedPackageSets {

    private static final Set<String> androidPackages;

    private static final Set<String> systemPackages;

    static {
        Set<String> set = new HashSet<String>();
        set.add("android");
        androidPackages = Collections.unmodifiableSet(set);

        set = new HashSet<String>();
        set.add("system");
        systemPackages = Collections.unmodifiableSet(set);
    }

    @Override
    public Set<String> getSystemPackages() {
        return systemPackages;
    }

    @Override
    public Set<String> getAndroidPackages() {
        return androidPackages;
    }

}
