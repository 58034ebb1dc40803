package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.device.settings.value.SystemScreenTimeoutSettings;

import javax.inject.Inject;

public class IgnoreScreenTimeout extends SystemScreenTimeoutSettings {

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreScreenTimeout(Context context) {
        super(context);
    }

    @Override
    public boolean setTimeout(int timeout) {
        // Only a differing timeout records an event. Equal values are still passed to
        // super.setTimeout and its result is returned.
        if (isTimeoutAvailable() && super.getTimeout() != timeout) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.SCREEN_TIMEOUT_VALUE);
        }
        return super.setTimeout(timeout);
    }

}
