/*
 * Static holder for the single BurgerComponent: setComponent or initialize stores it once, and
 * getComponent returns it, or null before that.
 */
package com.avast.android.burger.internal.dagger;

public class ComponentHolder {

    private static BurgerComponent component;

    @SuppressWarnings("UnusedDeclaration")
    private ComponentHolder() {
    }

    public static void setComponent(BurgerComponent comp) {
        // A second initialization throws IllegalStateException, so the stored component cannot be
        // replaced.
        if (component != null) {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }
        synchronized (ComponentHolder.class) {
            component = comp;
        }
    }

    public static void initialize(BurgerComponent newComponent) {
        setComponent(newComponent);
    }

    public static BurgerComponent getComponent() {
        return component;
    }
}
