/*
 * Dagger module that maps the device info, device service and device binding interfaces to their
 * implementations. Each is marked @Singleton, so within a component one instance of each is
 * shared.
 */
package com.avast.android.feed.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.common.DeviceBinding;
import com.avast.android.batterysaver.common.DeviceBindingImpl;
import com.avast.android.batterysaver.common.DeviceInfo;
import com.avast.android.batterysaver.common.DeviceInfoImpl;
import com.avast.android.batterysaver.common.DeviceService;
import com.avast.android.batterysaver.common.DeviceServiceImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DeviceModule {

    @Provides
    @Singleton
    public DeviceInfo provideDeviceInfo(Context context) {
        return new DeviceInfoImpl(context);
    }

    @Provides
    @Singleton
    public DeviceService provideDeviceService(Context context) {
        return new DeviceServiceImpl(context);
    }

    @Provides
    @Singleton
    public DeviceBinding provideDeviceBinding(DeviceBindingImpl deviceBinding) {
        return deviceBinding;
    }
}
