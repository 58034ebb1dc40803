package com.avast.android.batterysaver.app.settings;

import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;

import javax.inject.Inject;

/**
 * App-specific subclass of the shared charging settings screen. It wires notification and boost
 * state to ChargingScreenManager.
 */
public class SettingsChargingScreenFragment extends com.avast.android.charging.settings.SettingsChargingScreenFragment {

    @Inject
    ChargingScreenManager mChargingScreenController;

    @Override
    protected void injectSelf() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected void hideNotification() {
        mChargingScreenController.cancelNotification();
    }

    @Override
    protected boolean isTaskKillerEnabled() {
        // Reads false on O and higher even if the manager still holds true, which matches the
        // setter below.
        return mChargingScreenController.isBoostEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    @Override
    protected void setTaskKillerEnabled(boolean enabled) {
        // Task killer stays off on O and higher
        mChargingScreenController.setBoostEnabled(enabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
    }
}
