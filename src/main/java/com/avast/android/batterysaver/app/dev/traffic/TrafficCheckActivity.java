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

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.connectivity.NetworkTrafficScannedEvent;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService;
import com.avast.android.batterysaver.connectivity.music.MusicStreamMonitor;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import java.util.Map;

import javax.inject.Inject;

/**
 * Developer screen that triggers a traffic check, stops the service, shows per-uid traffic and
 * reports whether music is playing.
 */
public class TrafficCheckActivity extends Activity {

    @Inject
    EventBus mBus;

    @Inject
    MusicStreamMonitor mMusicStreamMonitor;

    @Inject
    Settings2 mSettings;

    CheckBox checkAfterScreenOff;

    Button startServiceButton;

    Button stopServiceButton;

    Button isMusicPlayingButton;

    TextView logView;

    private Map<Integer, Long> uidTraffic;
    private NetworkTrafficService.TrafficLevel trafficLevel;
    private long elapsedMillis;
    private long totalBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before mBus and mSettings are used.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        mBus.register(this);
        setContentView(R.layout.activity_dev_traffic_check);
        ButterKnife.bind(this);

        logView.setText("");

        setupListeners();
    }

    private void setupListeners() {
        checkAfterScreenOff.setChecked(mSettings.isCheckTrafficAfterScreenOff());
        checkAfterScreenOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettings.setCheckTrafficAfterScreenOff(isChecked);
            }
        });

        startServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Triggered by broadcast, not a direct service call. Whatever receives this action
                // string does the check.
                Intent intent = new Intent("com.avast.android.batterysaver.connectivity.NetworkTrafficService.ACTION_CHECK_NETWORK_TRAFFIC");
                TrafficCheckActivity.this.sendBroadcast(intent);
            }
        });

        stopServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkTrafficService.startTrafficScan(TrafficCheckActivity.this);
            }
        });

        isMusicPlayingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TrafficCheckActivity.this,
                        "Music playing: " + mMusicStreamMonitor.isMusicActive(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe
    public void onNetworkTrafficScanFinished(NetworkTrafficScannedEvent event) {
        uidTraffic = event.getTrafficByUid();
        trafficLevel = event.getNetworkTraffic();
        elapsedMillis = event.getTimestamp();
        // Resets the total before summing, so it covers only this event, e.g. 3000 + 1000 bytes
        // gives 4000.
        totalBytes = 0;
        for (Long traffic : uidTraffic.values()) {
            totalBytes += traffic;
        }
        // Any level other than LOW, including null, shows the keep-alive toast.
        if (trafficLevel == NetworkTrafficService.TrafficLevel.LOW) {
            Toast.makeText(getApplicationContext(),
                            "Low traffic, internet safe to turn off.",
                            Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(),
                            "High traffic, keep internet alive.",
                            Toast.LENGTH_SHORT).show();
        }
        updateLog();
    }

    private void updateLog() {
        if (uidTraffic != null) {
            logView.setText("");
            // Whole seconds only, e.g. 1999 ms becomes 1 s. Every rate below divides by this
            // truncated value.
            long elapsedSeconds = elapsedMillis / 1000L;
            logView.append(
                    String.format("\nTraffic since last scan: %.2f kB/%ds", totalBytes / 1024f, elapsedSeconds));
            logView.append(
                    String.format("\nThat's: %.2f kB/s", totalBytes / 1024f / elapsedSeconds));
            logView.append(
                    "\nTraffic is: " + trafficLevel + ", threshold is set to: " + 100 + "B/s" + "\n\n");
            // getNameForUid returns null for a uid with no package, and that row then shows
            // "null".
            for (Integer uidKey : uidTraffic.keySet()) {
                String nameForUid = getPackageManager().getNameForUid(uidKey);
                if (uidTraffic.get(uidKey) > 0) {
                    // more than 100 B/s is shown in red
                    String color = (elapsedSeconds == 0 || uidTraffic.get(uidKey) / elapsedSeconds > 100L) ?
                            "red" :
                            "green";
                    logView.append(
                            Html.fromHtml(
                                    String.format(
                                            "<b><font color='%s'>%s | %.2f kB | %.2f kB/s</b><font>",
                                            color,
                                            nameForUid,
                                            uidTraffic.get(uidKey) / 1024f,
                                            uidTraffic.get(uidKey) / 1024f / elapsedSeconds
                                    )
                            )
                    );
                    logView.append("\n");
                } else {
                    // Zero-traffic rows are plain text, with no colour.
                    logView.append(nameForUid + " | " + 0 + " kB | " + 0 +" kB/s" + "\n");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }
}
