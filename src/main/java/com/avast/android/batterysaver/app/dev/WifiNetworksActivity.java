package com.avast.android.batterysaver.app.dev;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.core.WifiController;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Developer screen that lists scanned Wi-Fi networks, split into saved configurations and unsaved
 * ones. It connects to a saved network through either the public enableNetwork call or a
 * reflective WifiManager.connect call.
 */
public class WifiNetworksActivity extends ListActivity {

    RadioGroup connectTypeGroup;

    RadioButton directRadio;

    RadioButton reflectionRadio;

    @Inject
    WifiController mWifi;

    /**
     * Message 0 drives the periodic rescan. Queued copies are removed first so only one timer
     * chain exists. It then reschedules itself 15 s (15 * 1000 ms) later until onStop removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                removeMessages(0);
                startScan();
                sendEmptyMessageDelayed(0, 15 * 1000);
            }
        }
    };

    private WifiManager wifiManager;

    private ConnectivityManager connectivityManager;

    private List<ScanResult> scanResults;
    private List<WifiConfiguration> matchedConfigs;
    private List<WifiConfiguration> configuredNetworks;

    private BroadcastReceiver connectivityReceiver;

    private ScanNetworksTask scanTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BatterySaverApplication.fromContext(this).getComponent().inject(this);

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        matchedConfigs = new ArrayList<WifiConfiguration>();
        scanResults = new ArrayList<ScanResult>();

        // Any connectivity change redraws the list from the last split, so the "(connected)"
        // marker follows the active network without waiting for a new scan.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetworkList(matchedConfigs, scanResults);
            }
        };

        // Header layout holding the connection type radio group
        View header = getLayoutInflater().inflate(R.layout.dev_wifi_networks_header, null);
        getListView().addHeaderView(header);

        // Binding must come after the header is added, because the radio fields live in the header
        // and are read right below.
        ButterKnife.bind(this);

        // A fresh start defaults to the direct method. After recreation the saved checked id is
        // restored, which is -1 if nothing was checked.
        if (savedInstanceState == null) {
            directRadio.setChecked(true);
        } else {
            connectTypeGroup.check(savedInstanceState.getInt("selected_connection_type"));
        }
    }

    /**
     * An unfinished scan is cancelled first, so its onPostExecute never runs and cannot overwrite
     * newer results. SERIAL_EXECUTOR also keeps scans from overlapping.
     */
    private void startScan() {
        if (scanTask != null && scanTask.getStatus() != AsyncTask.Status.FINISHED) {
            scanTask.cancel(true);
        }
        scanTask = new ScanNetworksTask();
        scanTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Saved networks come first, then unsaved results, so row index minus the header equals the
     * index into matchedConfigs, which onListItemClick relies on.
     */
    private void updateNetworkList(Collection<WifiConfiguration> matchedConfigs,
            Collection<ScanResult> nonmatchedResults) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        String activeSSID = null;
        if (info != null && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_WIMAX)) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                activeSSID = stripQuotes(wifiInfo.getSSID());
            }
        }

        // Keeps activeSSID non-null so the equals call below needs no null check.
        if (activeSSID == null) {
            activeSSID = "";
        }

        // Callers pass HashSets; copying to fixed lists pins one order that both the adapter and
        // click handling use.
        this.matchedConfigs = Arrays.asList(matchedConfigs.toArray(new WifiConfiguration[0]));
        this.scanResults = Arrays.asList(nonmatchedResults.toArray(new ScanResult[0]));

        List<String> fullList = new ArrayList<String>();

        for (WifiConfiguration config : this.matchedConfigs) {
            String ssid = stripQuotes(config.SSID);
            fullList.add(ssid + (activeSSID.equals(ssid) ? " (connected)" : ""));
        }

        for (ScanResult result : this.scanResults) {
            fullList.add(result.SSID + " (not configured)");
        }

        ListAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                fullList);

        setListAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Saved configurations are read once per start, so changes made elsewhere appear only
        // after the next onStart.
        configuredNetworks = wifiManager.getConfiguredNetworks();
        // null while Wi-Fi is off; the scan turns it on, and its results are matched against this list
        if (configuredNetworks == null) {
            configuredNetworks = new ArrayList<WifiConfiguration>();
        }

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Starts the first scan at once; the handler then repeats every 15 s.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onStop() {
        super.onStop();

        unregisterReceiver(connectivityReceiver);

        handler.removeMessages(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("selected_connection_type", connectTypeGroup.getCheckedRadioButtonId());
    }

    /**
     * Drops one optional leading and one optional trailing double quote, e.g. "\"Home\"" gives
     * "Home" while "Home" stays unchanged.
     */
    private String stripQuotes(String text) {
        final Pattern ssidPattern = Pattern.compile("^\\\"?(.*?)\\\"?$");
        Matcher matcher = ssidPattern.matcher(text);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return text;
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Use -1 because of the header
        position -= 1;
        // Position 0 is the header, so after subtracting 1 a header click gives -1 and is ignored.
        if (position < 0) {
            return;
        }
        // Rows past the saved networks are unsaved scan results, which have no networkId to
        // connect with.
        if (position >= matchedConfigs.size()) {
            Crouton.showText(this, "Select a configured network!", Style.ALERT);
            Alfs.ui.debug("Doing nothing, non-configured network selected.");
            return;
        }

        WifiConfiguration config = matchedConfigs.get(position);

        if (directRadio.isChecked()) {
            connectDirectly(config);
        } else if (reflectionRadio.isChecked()) {
            connectReflectively(config);
        } else {
            Alfs.ui.debug("Doing nothing, no connection method selected.");
            Crouton.showText(this, "Select a connection method!", Style.ALERT);
        }
    }

    private void connectDirectly(WifiConfiguration config) {
        String msg = "Directly connecting to: " + config.SSID;
        Alfs.ui.debug(msg);
        Crouton.showText(this, msg, Style.INFO);
        // Passing true as disableOthers makes the system switch to this network.
        boolean result = wifiManager.enableNetwork(config.networkId, true);
        Alfs.ui.debug("WifiManager.enableNetwork(...) returned: " + result);
        Crouton.showText(this, "Call " + (result ? "successful." : "failed."), result ? Style.CONFIRM : Style.ALERT);
    }

    /**
     * WifiManager.connect(int, ActionListener) is not public API, so the method and listener
     * interface are looked up by name and the listener is a dynamic Proxy. Any lookup or invoke
     * failure ends in "Call failed.".
     */
    private void connectReflectively(WifiConfiguration config) {
        try {
            Class<?> actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
            Object listener = Proxy.newProxyInstance(getClassLoader(), new Class[] {actionListener},
                    new ActionListenerInvocation());
            Method connect = wifiManager.getClass().getMethod("connect",
                    new Class[] {int.class, actionListener});
            connect.invoke(wifiManager, config.networkId, listener);
            // Only reports that the call was made; the outcome arrives later through the listener.
            String msg = "Reflectively connecting to: " + config.SSID;
            Alfs.ui.debug(msg);
            Crouton.showText(this, msg, Style.INFO);
        } catch (NoSuchMethodException e) {
            Crouton.showText(this, "Call failed.", Style.ALERT);
            Alfs.ui.error(e, "Can't find WifiManager.connect(...) method.");
        } catch (InvocationTargetException e) {
            Crouton.showText(this, "Call failed.", Style.ALERT);
            Alfs.ui.error(e, "Can't invoke WifiManager.connect(...) method.");
        } catch (IllegalAccessException e) {
            Crouton.showText(this, "Call failed.", Style.ALERT);
            Alfs.ui.error(e, "Can't invoke WifiManager.connect(...) method.");
        } catch (ClassNotFoundException e) {
            Crouton.showText(this, "Call failed.", Style.ALERT);
            Alfs.ui.error(e, "Can't find WifiManager$ActionListener class.");
        }
    }

    /**
     * Handles every call on the proxy listener. onFailure shows its first argument, the reason
     * code, as is; returning null suits the listener's void methods.
     */
    private class ActionListenerInvocation implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {

            Alfs.ui.debug("Listener invoked: " + method.getName() + "(" + Arrays.toString(args) + ")");

            if (method.getName().equals("onSuccess")) {
                Crouton.showText(WifiNetworksActivity.this, "Call successful.", Style.CONFIRM);
            } else if (method.getName().equals("onFailure")) {
                Object reason = args[0];
                Crouton.showText(WifiNetworksActivity.this, "Call failed, reason: " + reason, Style.ALERT);
            }

            return null;
        }
    }

    /**
     * Publishes cached scan results first so the list fills quickly, then replaces them with the
     * result of mWifi.scanNetworks(30).
     */
    private class ScanNetworksTask extends AsyncTask<Void, List<ScanResult>, List<ScanResult>> {

        @Override
        protected void onPreExecute() {
            Toast.makeText(WifiNetworksActivity.this, "Scanning...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected List<ScanResult> doInBackground(Void... params) {
            List<ScanResult> activeNetworks = wifiManager.getScanResults();
            if (activeNetworks != null && !activeNetworks.isEmpty()) {
                publishProgress(activeNetworks);
            }

            return mWifi.getScanResults(30);
        }

        @SafeVarargs
        @Override
        protected final void onProgressUpdate(List<ScanResult>... values) {
            handleProgress(values);
        }

        @Override
        protected void onPostExecute(List<ScanResult> result) {
            handleResults(result);
        }

        protected void handleProgress(List<ScanResult>... values) {
            if (values.length > 0) {
                // Only the latest published list is used, since each split replaces the whole list
                // anyway.
                List<ScanResult> scannedResult = values[values.length - 1];
                splitResults(scannedResult);
            }
        }

        protected void handleResults(List<ScanResult> scanResult) {
            splitResults(scanResult);
        }

        /**
         * Each result with an SSID is matched to the first saved configuration with the same
         * unquoted SSID. The set makes several access points of one saved network appear once.
         * Unmatched results are listed as unsaved.
         */
        private void splitResults(List<ScanResult> scanResult) {
            Set<WifiConfiguration> matchedScanResult = new HashSet<WifiConfiguration>();
            Set<ScanResult> nonmatchedScanResult = new HashSet<ScanResult>();

            if (scanResult != null) {
                for (ScanResult result : scanResult) {
                    if (result.SSID == null) {
                        continue;
                    }

                    boolean found = false;

                    for (WifiConfiguration config : configuredNetworks) {
                        if (config.SSID == null) {
                            continue;
                        }

                        final String ssid = stripQuotes(config.SSID);
                        if (result.SSID.equals(ssid)) {
                            found = true;
                            matchedScanResult.add(config);
                            break;
                        }
                    }

                    if (!found) {
                        nonmatchedScanResult.add(result);
                    }
                }
            }

            updateNetworkList(matchedScanResult, nonmatchedScanResult);
        }

    }

}
