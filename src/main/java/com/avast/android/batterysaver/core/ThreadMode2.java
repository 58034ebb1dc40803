package com.avast.android.batterysaver.core;

/**
 * The thread rule an {@link EventBus} is built with.
 */
public enum ThreadMode2 {
    /**
     * Events may be posted from any thread; each is delivered on the thread that posts it.
     */
    ANY
}
