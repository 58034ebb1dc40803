package com.avast.android.batterysaver.app.dev.switches;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import javax.inject.Inject;

/**
 * Dev only activity.
 */
public class SwitchesActivity extends Activity {
    CheckBox wifiCheckBox;

    CheckBox bluetoothCheckBox;

    Button gpsButton;

    CheckBox mobileDataCheckBox;

    SeekBar brightnessSeekBar;

    CheckBox screenBrightnessModeCheckBox;

    CheckBox vibrationRingerCheckBox;

    CheckBox vibrationHapticCheckBox;

    Button screenTimeoutButton;

    @Inject
    WifiController mWifi;

    @Inject
    BluetoothController mBluetooth;

    @Inject
    MobileDataController mMobileData;

    @Inject
    Gps mGps;

    @Inject
    ScreenBrightnessSettings mScreenBrightness;

    @Inject
    AutoBrightnessController mScreenBrightnessMode;

    @Inject
    RingVibrationController mVibrationRinger;

    @Inject
    VibrationHaptic mVibrationHaptic;

    @Inject
    ScreenTimeoutSettings mScreenTimeout;

    /**
     * Values are in seconds. cycleScreenTimeout multiplies by 1000 before calling setTimeout, so
     * 15 becomes 15000.
     */
    private int[] timeoutOptions = new int[] {15, 30, 60, 120}; //seconds
    /**
     * Starts at -1 so that the first click moves to index 0, which is 15 s.
     */
    private int timeoutIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        setTitle(R.string.l_switches_title);
        setContentView(R.layout.activity_switches);
        ButterKnife.bind(this);

        // Views get their state before any listener is attached. Otherwise setChecked and
        // setProgress during the sync would call the listeners and write the same values back to
        // the device.
        syncToggles();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GPS click only flips the setting and never relabels the button, so the label is
        // refreshed here and in syncToggles.
        updateGpsLabel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void syncToggles() {

        // Each control is shown only when its setting is available. bindListeners repeats the same
        // checks, so hidden controls never get a listener.
        if (mBluetooth.isAvailable()) {
            bluetoothCheckBox.setChecked(mBluetooth.isEnabled());
        } else {
            hideView(bluetoothCheckBox);
        }

        if (mGps.isGpsProviderAvailable()) {
            updateGpsLabel();
        } else {
            // GPS, brightness and screen timeout hide their whole container. The other settings
            // hide only the checkbox.
            hideView(findViewById(R.id.gps_container));
        }

        if (mMobileData.isAvailable()) {
            mobileDataCheckBox.setChecked(mMobileData.isEnabled());
        } else {
            hideView(mobileDataCheckBox);
        }

        if (mScreenBrightness.isBrightnessAvailable()) {
            brightnessSeekBar.setProgress(mScreenBrightness.getBrightness());
        } else {
            hideView(findViewById(R.id.brightness_container));
        }

        if (mScreenBrightnessMode.isAvailable()) {
            screenBrightnessModeCheckBox.setChecked(mScreenBrightnessMode.isEnabled());
        } else {
            hideView(screenBrightnessModeCheckBox);
        }

        if (mScreenTimeout.isTimeoutAvailable()) {
            // Until the first click, the button shows this placeholder rather than the current
            // timeout.
            screenTimeoutButton.setText("Touch me.");
        } else {
            hideView(findViewById(R.id.screen_timeout_container));
        }

        if (mVibrationHaptic.isHapticFeedbackSupported()) {
            vibrationHapticCheckBox.setChecked(mVibrationHaptic.isHapticFeedbackEnabled());
        } else {
            hideView(vibrationHapticCheckBox);
        }

        if (mVibrationRinger.isAvailable()) {
            vibrationRingerCheckBox.setChecked(mVibrationRinger.isEnabled());
        } else {
            hideView(vibrationRingerCheckBox);
        }

        if (mWifi.isAvailable()) {
            wifiCheckBox.setChecked(mWifi.isEnabled());
        } else {
            hideView(wifiCheckBox);
        }

    }

    private void updateGpsLabel() {
        if (mGps.isGpsEnabled()) {
            gpsButton.setText(R.string.l_switches_gps_on);
        } else {
            gpsButton.setText(R.string.l_switches_gps_off);
        }
    }

    private void bindListeners() {
        if (mBluetooth.isAvailable()) {
            bluetoothCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mBluetooth.setEnabled(isChecked);
                }
            });
        }

        if (mGps.isGpsProviderAvailable()) {
            gpsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Flips whatever the device reports now, not what the button label says.
                    mGps.setGpsEnabled(!mGps.isGpsEnabled());
                }
            });
        }

        if (mMobileData.isAvailable()) {
            mobileDataCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mMobileData.setEnabled(isChecked);
                }
            });
        }

        if (mScreenBrightness.isBrightnessAvailable()) {
            brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar,
                                              final int progress,
                                              final boolean fromUser) {
                    // fromUser is ignored, so every progress change writes the brightness,
                    // including each step of a drag.
                    mScreenBrightness.setBrightness(progress);
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {
                }
            });
        }

        if (mScreenBrightnessMode.isAvailable()) {
            screenBrightnessModeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mScreenBrightnessMode.setEnabled(isChecked);
                }
            });
        }

        if (mScreenTimeout.isTimeoutAvailable()) {
            screenTimeoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    cycleScreenTimeout();
                }
            });
        }

        if (mVibrationHaptic.isHapticFeedbackSupported()) {
            vibrationHapticCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mVibrationHaptic.setHapticFeedbackEnabled(isChecked);
                }
            });
        }

        if (mVibrationRinger.isAvailable()) {
            vibrationRingerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mVibrationRinger.setEnabled(isChecked);
                }
            });
        }

        if (mWifi.isAvailable()) {
            wifiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mWifi.setEnabled(isChecked);
                }
            });
        }
    }

    /**
     * Steps through the options and wraps after the last one: 15, 30, 60, 120, then 15 again. Each
     * step writes the value in milliseconds.
     */
    private void cycleScreenTimeout() {
        timeoutIndex++;

        // Past the last index (3), the index goes back to 0.
        if (timeoutIndex > timeoutOptions.length - 1) {
            timeoutIndex = 0;
        }

        mScreenTimeout.setTimeout(timeoutOptions[timeoutIndex] * 1000);
        // Displays the value read back from mScreenTimeout, in whole seconds. For example, 30000
        // shows as "30 s".
        screenTimeoutButton.setText(String.valueOf(mScreenTimeout.getTimeout() / 1000) + " s");
    }

    /**
     * GONE also removes the view from layout, so hidden rows take no space.
     */
    private void hideView(final View view) {
        view.setVisibility(View.GONE);
    }
}
