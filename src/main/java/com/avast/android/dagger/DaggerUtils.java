package com.avast.android.dagger;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Member injection for objects the DI graph does not create (views, helpers built by hand).
 */
public final class DaggerUtils {

    private DaggerUtils() {
    }

    /**
     * Injects the target's members through the application's component: the application's
     * {@code getComponent()} object must have an {@code inject} method for the target's class (or
     * one of its superclasses). Throws IllegalStateException when there is none.
     */
    public static void inject(Context context, Object target) {
        Object application = context.getApplicationContext();
        try {
            Object component = application.getClass().getMethod("getComponent").invoke(application);
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                Method inject;
                try {
                    inject = component.getClass().getMethod("inject", type);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                inject.invoke(component, target);
                return;
            }
            throw new IllegalStateException("The component of " + application.getClass().getName()
                    + " cannot inject " + target.getClass().getName());
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(application.getClass().getName() + " has no getComponent()", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Injecting " + target.getClass().getName() + " failed", e.getCause());
        }
    }
}
