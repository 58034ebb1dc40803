package com.avast.android.batterysaver.core;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class can be used to propagate lifecycle events to registered listeners.
 *
 */
@Singleton
public final class LifecycleDispatcher {

    /**
     * LinkedHashSet notifies listeners in registration order and ignores a listener added twice.
     * Adding or removing one during dispatch throws ConcurrentModificationException.
     */
    private final Set<LifecycleListener> listeners = new LinkedHashSet<>();

    private boolean active;

    @Inject
    public LifecycleDispatcher() {

    }

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void dispatchStart() {
        // Listeners run before active changes, so isActive inside a callback still reports the
        // previous state.
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
        active = true;
    }

    public void dispatchResume() {
        for (LifecycleListener listener : listeners) {
            listener.onResume();
        }
        if (!active) {
            active = true;
        }
    }

    public void dispatchPause() {
        for (LifecycleListener listener : listeners) {
            listener.onPause();
        }
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public interface LifecycleListener {

        void onStart();

        void onResume();

        void onPause();
    }
}
