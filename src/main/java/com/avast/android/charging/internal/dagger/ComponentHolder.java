package com.avast.android.charging.internal.dagger;

/**
 * Process-wide holder; getLibraryComponent returns null until init has run.
 */
public class ComponentHolder {

    private static LibraryComponent sLibraryComponent;

    private ComponentHolder() {}

    public static void init(LibraryComponent component) {
        // A second init throws, so the component cannot be replaced once set.
        if (sLibraryComponent != null) {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }

        synchronized (ComponentHolder.class) {
            sLibraryComponent = component;
        }
    }

    public static LibraryComponent getLibraryComponent() {
        return sLibraryComponent;
    }
}
