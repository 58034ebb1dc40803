package com.avast.android.burger.internal.server;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.avast.android.burger.Burger;

/**
 * Helper class which starts the {@link DataSenderService} when the network is available.
 */
public class DataSendHelper {

    private static DataSendHelper instance;

    private Context context;

    /**
     * Get default instance of {@link DataSendHelper} class
     *
     * @return instance
     */
    public static synchronized DataSendHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DataSendHelper(context);
        }

        return instance;
    }

    private DataSendHelper(Context context) {
        this.context = context;
    }

    /**
     * Starts sending of the stored data if the network is connected.
     */
    public void sendWhenOnline() {
        if (!isNetworkConnected(false)) {
            Burger.LOGGER.verbose("Network unavailable.");
        } else {
            Intent uploadServiceIntent = new Intent(context, DataSenderService.class);
            context.startService(uploadServiceIntent);
        }
    }

    /**
     * Check if network is connected or connecting
     *
     * @param intermittentAllowed if is true method returns also true for state 'connecting'
     * @return true if network is connected or connecting(depends of flag {@code intermittentAllowed}),
     * otherwise false
     */
    private boolean isNetworkConnected(boolean intermittentAllowed) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo currentNetwork = connManager.getActiveNetworkInfo();
        if (intermittentAllowed)
            return currentNetwork != null && currentNetwork.isConnectedOrConnecting();
        else
            return currentNetwork != null && currentNetwork.isConnected();
    }
}
