package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.device.settings.value.SystemScreenBrightnessSettings;

import javax.inject.Inject;

/**
 * Records separate events for brightness and auto-brightness, each only when the new value differs
 * from the current one.
 */
public class IgnoreScreenBrightness extends SystemScreenBrightnessSettings {

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreScreenBrightness(Context context) {
        super(context);
    }

    @Override
    public boolean setAutoBrightness(int brightness) {
        // Compared against the auto-brightness value alone, so a plain brightness change never
        // records this event.
        if (isBrightnessAvailable() && super.getAutoBrightness() != brightness) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.SCREEN_ADAPTIVE_BRIGHTNESS_VALUE);
        }
        return super.setAutoBrightness(brightness);
    }

    @Override
    public boolean setBrightness(int brightness) {
        // Setting the same value again records nothing but is still written through.
        if (isBrightnessAvailable() && super.getBrightness() != brightness) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.SCREEN_BRIGHTNESS_VALUE);
        }
        return super.setBrightness(brightness);
    }
}
