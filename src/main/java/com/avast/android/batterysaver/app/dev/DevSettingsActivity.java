package com.avast.android.batterysaver.app.dev;

import android.app.Activity;
import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.battery.PowerSource;
import com.avast.android.batterysaver.receiver.PowerReceiver;
import com.avast.android.batterysaver.receiver.event.PowerConnectedEvent;
import com.avast.android.batterysaver.receiver.event.PowerDisconnectedEvent;
import com.avast.android.batterysaver.service.event.NotificationPriorityChangedEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.subscriber.BusLogger;
import com.squareup.otto.Bus;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Developer settings screen. Each control reads its starting state from Settings in onCreate and
 * writes back on user action.
 */
public class DevSettingsActivity extends Activity {

    Spinner notificationPrioritySpinner;

    CheckBox busLoggingCheckBox;

    CheckBox disablePowerEventsCheckBox;

    CheckBox enableTemperatureCheckBox;

    EditText cpuMeasurementIntervalEdit;

    Button cpuMeasurementIntervalButton;

    EditText networkMeasurementIntervalEdit;

    Button networkMeasurementIntervalButton;

    RadioButton forceStopOverlayOpaqueRadio;

    RadioButton forceStopOverlaySemitransparentRadio;

    RadioButton forceStopOverlayTransparentRadio;

    @Inject
    Bus mBus;

    @Inject
    BusLogger mBusLogger;

    @Inject
    Settings mSettings;

    private CpuMeasurementIntervalClickListener cpuClickListener = new CpuMeasurementIntervalClickListener();

    private NetworkMeasurementIntervalClickListener networkClickListener = new NetworkMeasurementIntervalClickListener();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the first use of mSettings, mBus or mBusLogger below.
        BatterySaverApplication.getComponent(this).getGraph().inject(this);
        setContentView(2130903073);
        // Must follow setContentView: the views are looked up in the inflated layout, and every
        // view field stays null until this call.
        ButterKnife.inject(this);

        // EnumSet iterates in declaration order, so spinner positions are MAX=0, HIGH=1,
        // DEFAULT=2, LOW=3, MIN=4. The listener indexes this array by the same positions.
        final NotificationPriority[] priorities = EnumSet.allOf(NotificationPriority.class).toArray(new NotificationPriority[EnumSet.allOf(NotificationPriority.class).size()]);
        // maps a priority level to its position in the spinner
        final Map<Integer, Integer> priorityMap = new HashMap<>();
        int i = 0;
        for (NotificationPriority notificationPriority : priorities) {
            // The five platform priority levels are distinct (2, 1, 0, -1, -2), so no key
            // overwrites another.
            priorityMap.put(notificationPriority.level, i++);
        }

        final ArrayAdapter<NotificationPriority> spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                priorities);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        notificationPrioritySpinner.setAdapter(spinnerAdapter);
        // The stored value must be one of the five levels. Any other value has no entry in the
        // map, and unboxing the missing position throws.
        notificationPrioritySpinner.setSelection(priorityMap.get(mSettings.getOngoingNotificationPriority()));
        notificationPrioritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final NotificationPriority priority = priorities[position];

                // A selection equal to the stored level, such as the one set above, writes nothing
                // and posts no event.
                if (priority.level != mSettings.getOngoingNotificationPriority()) {
                    mSettings.setSnapshotCount(priority.level);
                    mBus.a(new NotificationPriorityChangedEvent(priority.level));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        busLoggingCheckBox.setChecked(mSettings.isBusLoggingEnabled());
        busLoggingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettings.setBusLoggingEnabled(isChecked);
                mBusLogger.setEnabled(isChecked);
            }
        });

        // The box shows the inverse of the stored flag, and the handler writes the inverse back,
        // so checking and unchecking round-trips.
        disablePowerEventsCheckBox.setChecked(!mSettings.isFirstRunComplete());
        disablePowerEventsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettings.setPowerEventsEnabled(!isChecked);

                if (isChecked) {
                    // when disabling power events, emit a power disconnected event
                    mBus.a(new PowerDisconnectedEvent(false));
                } else {
                    // otherwise emit a power connected event for the current power source, unless unplugged
                    PowerSource powerSource = PowerReceiver.getPowerSource(DevSettingsActivity.this);
                    if (!powerSource.equals(PowerSource.UNPLUGGED)) {
                        mBus.a(new PowerConnectedEvent(powerSource));
                    }
                }
            }
        });

        enableTemperatureCheckBox.setChecked(mSettings.isBatteryTemperatureNotificationEnabled());
        enableTemperatureCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettings.setBatteryTemperatureNotificationEnabled(isChecked);
            }
        });

        // The stored value is divided by 1000 for display; 60000 shows as "60". The interval
        // listeners multiply entered values by 1000 again.
        cpuMeasurementIntervalEdit.setText(String.valueOf(Math.round(mSettings.getCpuMeasurementIntervalMillis() / 1000)));

        networkMeasurementIntervalEdit.setText(String.valueOf(Math.round(mSettings.getNetworkMeasurementIntervalMillis() / 1000)));

        cpuMeasurementIntervalButton.setOnClickListener(cpuClickListener);
        networkMeasurementIntervalButton.setOnClickListener(networkClickListener);


        // Only 0, 1 and 2 select a radio button. Any other value leaves all three as the layout
        // declares them.
        int initialOverlay = mSettings.getForceStopOverlayOpacity();
        if (initialOverlay == 0) {
            forceStopOverlayOpaqueRadio.setChecked(true);
            forceStopOverlaySemitransparentRadio.setChecked(false);
            forceStopOverlayTransparentRadio.setChecked(false);
        } else if (initialOverlay == 1) {
            forceStopOverlayOpaqueRadio.setChecked(false);
            forceStopOverlaySemitransparentRadio.setChecked(true);
            forceStopOverlayTransparentRadio.setChecked(false);
        } else if (initialOverlay == 2) {
            forceStopOverlayOpaqueRadio.setChecked(false);
            forceStopOverlaySemitransparentRadio.setChecked(false);
            forceStopOverlayTransparentRadio.setChecked(true);
        }

        // The radio buttons write 0, 1 and 2 in the same order the block above reads them: opaque,
        // semitransparent, transparent.
        forceStopOverlayOpaqueRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettings.setForceStopOverlayOpacity(0);
            }
        });

        forceStopOverlaySemitransparentRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettings.setForceStopOverlayOpacity(1);
            }
        });

        forceStopOverlayTransparentRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettings.setForceStopOverlayOpacity(2);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // apply the entered measurement intervals when leaving the screen
        cpuClickListener.onClick(null);
        networkClickListener.onClick(null);
        super.onBackPressed();
    }

    private final class CpuMeasurementIntervalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v){
            // Empty text leaves the setting unchanged.
            if (!TextUtils.isEmpty(cpuMeasurementIntervalEdit.getText())) {
                // Non-numeric text, or a number outside int range, throws NumberFormatException
                // here.
                int interval = Integer.valueOf(cpuMeasurementIntervalEdit.getText().toString());
                // Zero and negative entries are ignored. Entries above 2147483 overflow when
                // multiplied by 1000.
                if (interval > 0) {
                    mSettings.setCpuMeasurementIntervalMillis(interval * 1000);
                }
            }
        }

    }

    private final class NetworkMeasurementIntervalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v){
            // Same rules as the CPU listener: empty or non-positive input is ignored, and
            // non-numeric input throws.
            if (!TextUtils.isEmpty(networkMeasurementIntervalEdit.getText())) {
                int interval = Integer.valueOf(networkMeasurementIntervalEdit.getText().toString());
                if (interval > 0) {
                    mSettings.setNetworkMeasurementIntervalMillis(interval * 1000);
                }
            }
        }
    }

    /**
     * Declaration order fixes the spinner order and positions used in onCreate.
     */
    private enum NotificationPriority {
        MAX(Notification.PRIORITY_MAX),
        HIGH(Notification.PRIORITY_HIGH),
        DEFAULT(Notification.PRIORITY_DEFAULT),
        LOW(Notification.PRIORITY_LOW),
        MIN(Notification.PRIORITY_MIN);

        private int level;

        NotificationPriority(int level) {
            this.level = level;
        }
    }

}
