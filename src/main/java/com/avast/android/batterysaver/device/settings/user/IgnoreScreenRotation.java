package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.batterysaver.core.LogHolder;
import com.avast.android.batterysaver.core.RotationControllerImpl;

import javax.inject.Inject;

public class IgnoreScreenRotation extends RotationControllerImpl {

    private Context context;
    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreScreenRotation(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        // Recorded only when the write below is permitted.
        boolean canWrite = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
        if (canWrite && super.isEnabled() != enabled) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.SCREEN_ROTATION);
        }
        // Before API 23 no runtime check is needed. From 23 on, writing system settings needs the
        // user-granted permission.
        if (canWrite) {
            return super.setEnabled(enabled);
        }
        LogHolder.logger.debug("Permission for Settings not granted");
        return false;
    }
}
