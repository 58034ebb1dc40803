package com.avast.android.batterysaver.core;

/**
 * The client parameters sent with a feed request.
 */
public interface ClientParams {

    String getResolution();

    String getDensity();
}
