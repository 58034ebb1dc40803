package com.avast.android.batterysaver.base;

/**
 * Tab page that reports label, visibility and action requests to its listener, each tagged with
 * its position.
 */
public abstract class BaseTabItem extends BasePositionedItem {

    private String label;

    private int labelColor;

    private boolean visible = true;

    /**
     * Stays 0 until updateVisibility is called.
     */
    private int buttonVisibility = 0;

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

    public int getLabelColor() {
        return labelColor;
    }

    public boolean isTabVisible() {
        return visible;
    }

    public int getButtonVisibility() {
        return buttonVisibility;
    }

    /**
     * Fields update even without a listener, so the getters stay current; only the notification is
     * skipped.
     */
    protected void updateLabel(String newLabel, int labelColor, boolean allCaps) {
        this.label = newLabel;
        this.labelColor = labelColor;
        notifyLabelChanged(newLabel, labelColor, allCaps);
    }

    protected void updateVisibility(boolean visible, int buttonVisibility) {
        this.visible = visible;
        this.buttonVisibility = buttonVisibility;
        notifyVisibilityChanged(visible, buttonVisibility);
    }

    public abstract void setProgress(float progress);

    /**
     * With no listener the request is dropped and the callback is never invoked.
     */
    protected void requestAction(boolean accepted, boolean animate, Callback callback) {
        if (listener != null) {
            listener.onActionRequested(getPosition(), accepted, animate, callback);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void refresh();

    private void notifyLabelChanged(String newLabel, int labelColor,boolean allCaps) {
        if (listener != null) {
            listener.onLabelChanged(getPosition(), newLabel, labelColor, allCaps);
        }
    }

    private void notifyVisibilityChanged(boolean visible, int buttonVisibility) {
        if (listener != null) {
            listener.onVisibilityChanged(getPosition(), visible, buttonVisibility);
        }
    }

    public static interface Listener {

        void onLabelChanged(int position, String newLabel, int labelColor, boolean allCaps);

        void onVisibilityChanged(int position, boolean visible, int buttonVisibility);

        void onActionRequested(int position, boolean accepted, boolean animate, Callback result);
    }

    public static interface Callback {

        void onAccepted();

        void onRejected();
    }
}
