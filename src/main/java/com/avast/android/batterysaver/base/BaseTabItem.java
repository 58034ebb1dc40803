package com.avast.android.batterysaver.base;

/**
 * Tab page that reports label, visibility and action requests to its listener, each tagged with
 * its position.
 */
public abstract class BaseTabItem extends BasePositionedItem {

    private String label;

    private int index;

    private boolean visible = true;

    /**
     * Holds the id last passed to updateVisibility; it stays 0 until then.
     */
    private int state = 0;

    private Listener listener;

    /**
     * Empty onAccepted and onRejected, so callers override only what they need.
     */
    public static abstract class AbstractCallback implements Callback {

        @Override
        public void onAccepted() {

        }

        @Override
        public void onRejected() {

        }
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public boolean isTabVisible() {
        return visible;
    }

    public int getState() {
        return state;
    }

    /**
     * Fields update even without a listener, so the getters stay current; only the notification is
     * skipped.
     */
    protected void updateLabel(String newLabel, int index, boolean allowAnimation) {
        this.label = newLabel;
        this.index = index;
        notifyLabelChanged(newLabel, index, allowAnimation);
    }

    protected void updateVisibility(boolean visible, int id) {
        this.visible = visible;
        this.state = id;
        notifyVisibilityChanged(visible, id);
    }

    public abstract void setProgress(float progress);

    /**
     * With no listener the request is dropped and the callback is never invoked.
     */
    protected void requestAction(boolean isAutoWriting, boolean allowNegative, Callback callback) {
        if (listener != null) {
            listener.onActionRequested(getPosition(), isAutoWriting, allowNegative, callback);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void refresh();

    private void notifyLabelChanged(String newLabel, int index,boolean allowAnimation) {
        if (listener != null) {
            listener.onLabelChanged(getPosition(), newLabel, index, allowAnimation);
        }
    }

    private void notifyVisibilityChanged(boolean visible, int other) {
        if (listener != null) {
            listener.onVisibilityChanged(getPosition(), visible, other);
        }
    }

    public static interface Listener {

        void onLabelChanged(int position, String newLabel, int index, boolean allowAnimation);

        void onVisibilityChanged(int position, boolean visible, int state);

        void onActionRequested(int position, boolean isAutoWriting, boolean allowNegative, Callback result);
    }

    public static interface Callback {

        void onAccepted();

        void onRejected();
    }
}
