package com.avast.android.batterysaver.core;

public class PurchaseStateHolder {
    private final Tracker tracker;
    private String state = "NOT_SET";
    private StateListener listener;

    protected PurchaseStateHolder(final Tracker tracker) {
        this.tracker = tracker;
    }

    public boolean hasListener() {
        return listener != null;
    }

    public void setListener(final StateListener listener) {
        final boolean hasListener = hasListener();
        this.listener = listener;
        // The new listener is told the current state only when it replaces an earlier listener.
        if (hasListener) {
            this.listener.onStateChanged(state);
        }
    }

    /**
     * While a listener is set, its own current state wins over the locally stored one.
     */
    public String getState() {
        return listener != null ? listener.getCurrentState() : state;
    }

    private void updateState(final String newState) {
        this.state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    public void setState(final String newState) {
        updateState(newState);
        tracker.trackEventName(newState);
    }

    public void reset() {
        // Tracks the state being left before resetting. Without a listener, swapping these steps
        // would always track FROM_NOT_SET.
        tracker.trackEventName("FROM_" + getState());
        updateState("NOT_SET");
    }

    public interface StateListener {
        void onStateChanged(final String state);

        String getCurrentState();
    }
}
