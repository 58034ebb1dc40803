package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.AppInfo2;
import com.avast.android.batterysaver.core.ChargingParams;
import com.avast.android.batterysaver.core.IdResolver;
import com.avast.android.batterysaver.core.NetworkParams;
import com.avast.android.batterysaver.core.ScreenParams;
import com.avast.android.batterysaver.core.StatusParams;
import com.avast.android.batterysaver.core.SystemParams;

/**
 * Read-only view of the device graph. In DaggerDeviceComponent each getter returns one cached
 * instance per component.
 */
public interface DeviceParamsProvider {
    AppInfo2 getConfigParams();

    IdResolver getBatteryParams();

    StatusParams getStatusParams();

    ChargingParams getChargingParams();

    ScreenParams getScreenParams();

    NetworkParams getNetworkParams();

    SystemParams getSystemParams();
}
