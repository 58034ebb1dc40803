package com.avast.android.batterysaver.app.dev.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.NetworkTrafficUpdateEvent;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;

import java.util.Map;

import javax.inject.Inject;

/**
 * Developer screen that starts or stops the traffic scanner service and prints the figures from
 * each scanner update.
 */
public class NetworkTrafficScannerActivity extends Activity {

    @Inject
    EventBus mBus;

    @Inject
    TimeUtil mTimeUtil;

    Button startServiceButton;

    Button stopServiceButton;

    TextView logView;

    private Map<String, Long> mobileTimes;
    private Map<String, Long> wifiTimes;

    private NetworkTrafficScannerService.ConnectionType activeConnection;
    private long elapsedMillis;
    private long trafficBytes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because the next line uses mBus.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        mBus.register(this);
        setContentView(R.layout.activity_dev_scanner_network_traffic);
        ButterKnife.bind(this);

        logView.setText("");

        setupButtons();
    }

    private void setupButtons() {
        startServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkTrafficScannerService.startScan(NetworkTrafficScannerActivity.this, true);
            }
        });

        stopServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkTrafficScannerService.cancelNextRun(NetworkTrafficScannerActivity.this);
            }
        });
    }

    /**
     * Stores every field of the event, then redraws the whole log.
     */
    @Subscribe
    public void onNetworkTrafficScannerUpdateFinished(NetworkTrafficUpdateEvent event) {
        mobileTimes = event.getTxBytesByPackage();
        wifiTimes = event.getRxBytesByPackage();
        activeConnection = event.getConnectionType();
        trafficBytes = event.getBytesTransferred();
        elapsedMillis = event.getScanDurationMillis();
        updateLog();
    }

    private void updateLog() {
        // Nothing is drawn until the first event has arrived.
        if (mobileTimes != null) {

            logView.setText("Current connection: ");
            // activeConnection must be non-null here, because a switch on a null enum throws
            // NullPointerException.
            switch (activeConnection) {
                case WIFI:
                    logView.append("WIFI");
                    break;
                case MOBILE:
                    logView.append("MOBILE");
                    break;
                case OFF:
                    logView.append("OFF");
                    break;
                default:
                    logView.append("UNKNOWN");
                    break;
            }
            logView.append("\n\n");

            // Float arithmetic, e.g. 2048 bytes over 4000 ms gives 0.5 s-based 0.50 kB/s.
            float seconds = elapsedMillis / 1000f;
            float bytesPerSecond = trafficBytes / seconds;
            logView.append(String.format("Traffic since last scan: %f kB, time: " + mTimeUtil.formatDuration(elapsedMillis), trafficBytes / 1024f));
            logView.append("\n");
            logView.append(Html.fromHtml(String.format("\n<b>That's an average speed of: %.2f kB/s\n</b>", bytesPerSecond / 1024f)));
            logView.append("\n\n");

            // Lists every package in mobileTimes. The second loop adds only the packages missing
            // from it, so each package is printed once.
            for (String packageName : mobileTimes.keySet()) {
                if (mobileTimes.get(packageName) > 0) {
                    logView.append(
                            Html.fromHtml(
                                    String.format(
                                            "<b><font color='%s'>%s | , wifi time : %s, mobile data time : %s </b><font>",
                                            "green",
                                            packageName,
                                            mTimeUtil.formatDuration(wifiTimes.get(packageName) != null ? wifiTimes.get(packageName) : 0),
                                            mTimeUtil.formatDuration(mobileTimes.get(packageName) != null ? mobileTimes.get(packageName) : 0)

                                    )
                            )
                    );
                    logView.append("\n");
                } else {
                    logView.append(packageName + ": " + "insignificant traffic time" + "\n");
                }
            }

            // Packages present in both maps were already printed by the loop above.
            for (String packageName : wifiTimes.keySet()) {
                if (mobileTimes.containsKey(packageName)) {
                    continue;
                }
                if (wifiTimes.get(packageName) > 0) {
                    logView.append(
                            Html.fromHtml(
                                    String.format(
                                            "<b><font color='%s'>%s | , wifi time : %s, mobile data time : %s </b><font>",
                                            "green",
                                            packageName,
                                            mTimeUtil.formatDuration(wifiTimes.get(packageName) != null ? wifiTimes.get(packageName) : 0),
                                            mTimeUtil.formatDuration(mobileTimes.get(packageName) != null ? mobileTimes.get(packageName) : 0)

                                    )
                            )
                    );
                    logView.append("\n");
                } else {
                    logView.append(packageName + ": " + "insignificant traffic time" + "\n");
                }
            }
        }
    }

    /**
     * Resetting ButterKnife drops the view fields once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }
}
