package com.avast.android.burger.internal.dagger;

public class ComponentHolder2 {

    private static BurgerComponent component;

    private ComponentHolder2() {}

    /**
     * Can be set only once. A second call throws IllegalStateException.
     */
    public static void initialize(BurgerComponent newComponent) {
        if (component == null) {
            synchronized (ComponentHolder2.class) {
                component = newComponent;
            }
        } else {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }
    }

    /**
     * Returns null until initialize has been called.
     */
    public static BurgerComponent getComponent() {
        return component;
    }

}
