package com.avast.android.batterysaver.base;

import com.avast.android.batterysaver.core.LazyFragment;

/**
 * Lazily created fragment that knows its slot; subclasses send this position back in listener
 * callbacks.
 */
public abstract class BasePositionedItem extends LazyFragment {

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public abstract void onScrollingChanged(boolean scrolling);

    /**
     * Default does nothing; override it to react to scroll offset.
     */
    public void onOffsetChanged(int from, float offset) {

    }
}
