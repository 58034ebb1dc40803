package com.avast.android.taskkiller.internal.dagger;

/**
 * Process-wide holder. Once set, the component is never replaced or cleared.
 */
public class ComponentHolder {
    private static TaskKillerComponent component;

    private ComponentHolder() {
    }

    public static void setComponent(TaskKillerComponent newComponent) {
        // A second set throws, so TaskKiller.init checks getComponent() for null first.
        if (component != null) {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }
        synchronized (ComponentHolder.class) {
            component = newComponent;
        }
    }

    public static TaskKillerComponent getComponent() {
        return component;
    }
}
