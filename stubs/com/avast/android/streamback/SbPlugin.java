package com.avast.android.streamback;

/**
 * Stand-in for the StreamBack library's plugin id (the library is not in this tree): names the backend
 * plugin that takes the uploaded data.
 */
public final class SbPlugin {

    private final int id;

    public SbPlugin(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
