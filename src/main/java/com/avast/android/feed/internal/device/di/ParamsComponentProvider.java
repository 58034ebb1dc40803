package com.avast.android.feed.internal.device.di;

import javax.inject.Singleton;

/**
 * Lets callers reach the device parameters without depending on the concrete component type.
 */
@Singleton
public interface ParamsComponentProvider {

    DeviceParamsProvider getParamsComponent();
}
