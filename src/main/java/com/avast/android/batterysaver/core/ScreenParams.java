package com.avast.android.batterysaver.core;

/**
 * Screen parameters of the device, sent with a feed request: the resolution (primary) and the
 * density (secondary).
 */
public interface ScreenParams extends ClientParams, ParamsHolder {
}
