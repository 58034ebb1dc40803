package com.avast.android.batterysaver.promo.event;

/**
 * Package event for a newly installed package; it carries only the package name.
 */
public class InstallEvent extends PackageEvent {

    public InstallEvent(String packageName) {
        super(packageName);
    }

}
