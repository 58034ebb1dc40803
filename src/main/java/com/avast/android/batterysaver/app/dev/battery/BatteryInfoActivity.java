package com.avast.android.batterysaver.app.dev.battery;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.battery.BatteryInfo;
import com.avast.android.batterysaver.battery.BatteryStatus;
import com.avast.android.batterysaver.core.BatteryChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Shows the current battery readings and the charge or drain estimates, and refreshes them on
 * every BatteryChangedEvent.
 */
public class BatteryInfoActivity extends Activity {

    private IntentFilter batteryChangedFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    @Inject
    BatteryTimeEstimator mBatteryChangeManager;
    @Inject
    EventBus mBus;
    TextView logView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the injected fields mBus and mBatteryChangeManager are used below.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        setContentView(R.layout.battery_info);
        mBus.register(this);
        ButterKnife.bind(this);

        // A null receiver with the battery-changed filter returns the last sticky battery intent
        // without registering anything. The screen is filled before any event arrives.
        BatteryInfo batteryInfo = new BatteryInfo(registerReceiver(null, batteryChangedFilter));
        updateInfo(batteryInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Subscribe
    public void onBatteryChanged(BatteryChangedEvent2 batteryChangedEvent) {
        updateInfo(new BatteryInfo(registerReceiver(null, batteryChangedFilter)));
    }

    private void updateInfo(BatteryInfo batteryInfo) {
        // The cast truncates, so a fraction of 0.857 shows as 85%.
        String s = "Level: " + (int) (batteryInfo.getPercentage() * 100) + "%";
        s += "\nVoltage: " + batteryInfo.getVoltage() + " V";
        s += "\nTemperature: " + batteryInfo.getTemperature() + " \u00B0C";
        s += "\nHealth: " + batteryInfo.getHealth();
        s += "\nStatus: " + batteryInfo.getStatus();
        s += "\nPower source: " + batteryInfo.getPowerSource();
        s += "\nTechnology: " + batteryInfo.getTechnology();
        // The status must be non-null here. Any status other than CHARGING falls into the draining
        // branch.
        if (batteryInfo.getStatus().equals(BatteryStatus.CHARGING)) {
            Long chargeEstimate = mBatteryChangeManager.getChargingEstimate();
            s += "\nEstimated charging time: " + formatTime(chargeEstimate);
        } else {
            long normalDraining = mBatteryChangeManager.getDrainingEstimate();
            s += "\nEstimated remaining time: " + formatTime(normalDraining);
        }
        // logView is assigned by the view injector and is null before that runs.
        logView.setText(s);
    }

    private String formatTime(Long milis) {
        // -1 is the only value treated as "no estimate". Any other value, including other
        // negatives, goes to the formatter.
        if (milis == null || milis == -1) {
            return "Cannot resolve(not enough info or charging/charged recently).";
        } else {
            Date date = new Date(milis);
            // Uses the device default time zone and locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            return dateFormat.format(date);
        }
    }
}
