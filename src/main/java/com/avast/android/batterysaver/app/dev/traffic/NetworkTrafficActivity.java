/*
 * Shows a developer screen for the network traffic scanner, with a check box that mirrors a
 * Settings flag, buttons that start a check by broadcast and stop the service, and a log of the
 * last scan. Scan results arrive on the EventBus, are cached in the fields below, summed, and
 * shown as a toast and a per-app table. The bus registration in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.avast.android.batterysaver.app.dev.traffic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.connectivity.NetworkTrafficScannedEvent;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService$NetworkTraffic;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.dagger.DaggerUtils;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class NetworkTrafficActivity extends Activity {

    @Inject
    EventBus mBus;
    @Inject
    Settings mSettings;

    @InjectView(R.id.check_traffic_after_screen_off)
    CheckBox mCheckTrafficAfterScreenOff;
    @InjectView(R.id.start_service)
    Button mStartServiceButton;
    @InjectView(R.id.stop_service)
    Button mStopServiceButton;
    @InjectView(R.id.log)
    TextView mLog;

    /**
     * Last scan result, with bytes keyed by uid; it stays null until the first event, and
     * updateLog draws nothing while it is null.
     */
    private Map trafficByUid;
    private NetworkTrafficService$NetworkTraffic trafficLevel;
    private long totalBytes;
    private long scanIntervalMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the next line uses mBus and setUpListeners uses
        // mSettings.
        DaggerUtils.inject(this, this);

        // Register to receive scan results
        mBus.register(this);

        setContentView(R.layout.test_network_traffic);
        // Runs after setContentView, since the views come from the layout it inflates;
        // setUpListeners after it needs those fields.
        ButterKnife.inject(this);
        mLog.setText("");
        setUpListeners();
    }

    private void setUpListeners() {
        // The saved state is set before the listener is attached, so this first setChecked does
        // not write the same value back to Settings.
        mCheckTrafficAfterScreenOff.setChecked(mSettings.isTrafficCheckAfterScreenOffEnabled());
        mCheckTrafficAfterScreenOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettings.setTrafficCheckAfterScreenOffEnabled(isChecked);
            }
        });

        mStartServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast(new Intent("com.avast.android.batterysaver.connectivity.NetworkTrafficService.ACTION_CHECK_NETWORK_TRAFFIC"));
            }
        });

        mStopServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkTrafficService.stop(NetworkTrafficActivity.this);
            }
        });
    }

    @Subscribe
    public void onNetworkTrafficScanFinished(NetworkTrafficScannedEvent event) {

        trafficByUid = event.getTrafficPerUid();
        trafficLevel = event.getNetworkTraffic();
        scanIntervalMillis = event.getTimeSinceLastScan();

        totalBytes = 0;
        // Sums every uid's byte count, e.g. {1000: 2048, 1001: 1024} gives 3072 bytes, shown as
        // 3.00 kB.
        for (long totalTraffic : (Collection<Long>) trafficByUid.values()) {
            totalBytes += totalTraffic;
        }

        // Any level other than LOW, including null, gets the high-traffic toast.
        if (trafficLevel == NetworkTrafficService$NetworkTraffic.LOW) {
            Toast.makeText(getApplicationContext(), "Low traffic, internet safe to turn off.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "High traffic, keep internet alive.", Toast.LENGTH_SHORT).show();
        }

        updateLog();
    }

    private void updateLog() {
        if (trafficByUid != null) {
            mLog.setText("");

            // Integer division drops the remainder, e.g. 65500 ms becomes 65 s; every rate below
            // uses this whole-second value.
            long scanIntervalSeconds = scanIntervalMillis / 1000;

            mLog.append(String.format("\nTraffic since last scan: %.2f kB/%ds", totalBytes / 1024f, scanIntervalSeconds));
            mLog.append(String.format("\nThat's: %.2f kB/s", totalBytes / 1024f / scanIntervalSeconds));
            mLog.append("\nTraffic is: " + trafficLevel + ", threshold is set to: 100B/s\n\n");

            for (int uid : (Set<Integer>) trafficByUid.keySet()) {
                String appName = getPackageManager().getNameForUid(uid);

                // Uids with zero or fewer bytes get a plain line with no rate.
                if ((Long) trafficByUid.get(uid) > 0) {
                    // Red when the interval rounds to 0 s or the uid's integer bytes per second
                    // exceed 100, e.g. 6600 bytes over 60 s is 110 and red, while 6000 bytes is
                    // exactly 100 and green.
                    String fontColor = (scanIntervalSeconds == 0 || ((Long) trafficByUid.get(uid) / scanIntervalSeconds) > 100) ? "red" : "green";
                    mLog.append(Html.fromHtml(
                            String.format("<b><font color='%s'>%s | %.2f kB | %.2f kB/s</b><font>"
                                    , fontColor, appName
                                    , (Long) trafficByUid.get(uid) / 1024f
                                    , (Long) trafficByUid.get(uid) / 1024f / scanIntervalSeconds))
                    );
                    mLog.append("\n");
                } else {
                    mLog.append(appName + " | 0 kB | 0 kB/s\n");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering scan events that would write to the views of
        // a destroyed activity, and reset drops the view references.
        super.onDestroy();

        // Unsubscribe
        mBus.unregister(this);

        // Reset injected views
        ButterKnife.reset(this);
    }
}
