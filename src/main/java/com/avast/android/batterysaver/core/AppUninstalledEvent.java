package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.bus.BusIdentifier;

/**
 * The name given at construction is held by BusIdentifier.
 */
public final class AppUninstalledEvent extends BusIdentifier {

    public AppUninstalledEvent(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "AppUninstalledEvent{" + super.toString() + "}";
    }

}
