package com.avast.android.batterysaver.core;

public interface ProcessSource {

    void refresh();

    /**
     * refresh() and getSnapshot are separate calls. What frontend selects is left to the
     * implementation.
     */
    ProcessSnapshot getSnapshot(boolean frontend);
}
