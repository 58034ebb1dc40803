package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.batterysaver.core.MobileDataControllerImpl;

import javax.inject.Inject;

public class IgnoreMobileData extends MobileDataControllerImpl {

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreMobileData(Context context) {
        super(context);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        // Read before super.setEnabled so the comparison sees the state being changed, not the
        // result.
        boolean isActive = isActive();
        // Equivalent to enabled != isActive.
        if ((enabled && !isActive) || (!enabled && isActive)) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.MOBILE_DATA_SWITCH);
        }
        return super.setEnabled(enabled);
    }
}
