package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.batterysaver.core.AutoBrightnessControllerImpl;
import com.avast.android.batterysaver.device.settings.WriteSettingsHelper;
import com.avast.android.batterysaver.settings.Settings2;

import javax.inject.Inject;

public class IgnoreScreenBrightnessMode extends AutoBrightnessControllerImpl {

    private final Context context;
    @Inject
    Settings2 mSettings;

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;


    @Inject
    public IgnoreScreenBrightnessMode(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        // Recorded only when the write below is permitted.
        if (WriteSettingsHelper.canWriteSettings(context) && super.isEnabled() != enabled) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.SCREEN_BRIGHTNESS_MODE_SWITCH);
        }
        // Short-circuits: without write-settings permission, super.setEnabled is never called and
        // false is returned.
        return WriteSettingsHelper.canWriteSettings(context)
                && super.setEnabled(enabled);
    }
}
