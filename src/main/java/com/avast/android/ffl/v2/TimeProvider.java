package com.avast.android.ffl.v2;

public interface TimeProvider {

    /**
     * Milliseconds used as the request time that session keys are bound to.
     */
    long getCurrentTimeMillis();

}
