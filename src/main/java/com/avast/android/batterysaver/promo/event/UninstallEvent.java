package com.avast.android.batterysaver.promo.event;

/**
 * Package event for a removed package; it carries only the package name.
 */
public class UninstallEvent extends PackageEvent {

    public UninstallEvent(String packageName) {
        super(packageName);
    }

}
