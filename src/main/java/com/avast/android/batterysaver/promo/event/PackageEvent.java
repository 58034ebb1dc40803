package com.avast.android.batterysaver.promo.event;

/**
 * Base for package events; the name is stored as given, with no null check.
 */
public abstract class PackageEvent {

    private String packageName;

    public PackageEvent(String packageName) {
        this.packageName = packageName;
    }

    /**
     * @return package name of the changed package
     */
    public String getPackageName() {
        return packageName;
    }

}
