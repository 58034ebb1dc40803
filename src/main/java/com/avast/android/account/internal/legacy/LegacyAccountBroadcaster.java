/*
 * Publishes account identifiers to other apps through system broadcasts in the older
 * PROPERTY_CHANGED and ACCOUNT_CONNECTED/ACCOUNT_DISCONNECTED format. Every value sent is read
 * from the injected AccountStorage, which also records which account was shared and the current
 * legacy AUID. onConnectionChanged clears the stored AUID, announcing a disconnect when asked,
 * before broadcasting the first stored account. broadcastConnectedAccount re-sends only an account
 * already marked as shared.
 */
package com.avast.android.account.internal.legacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avast.android.account.internal.account.AccountStorage;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.Logger2;

import java.util.List;

import javax.inject.Inject;

/**
 * This class handles broadcasting Account information to other applications
 * using/handling Account the old way.
 */
public class LegacyAccountBroadcaster {
    /**
     * Supplies the account list and the per-account legacy values, and is also where the shared
     * account and current AUID get recorded.
     */
    private final AccountStorage accountManager;

    private final Context context;

    @Inject
    public LegacyAccountBroadcaster(Context context, AccountStorage accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    /**
     * Send Account connected broadcast if there's only one connected account.
     * @param account Account to send.
     */
    public void broadcastIfSingleAccount(AccountInfo account) {
        // Counts every stored account, not only the one passed in, so nothing is sent when there
        // are zero accounts or two or more.
        if (accountManager.getAccounts().size() == 1) {
            broadcastAccount(account);
        }
    }

    private void broadcastAccount(AccountInfo account) {
        // All four values are read before the check below, but only the AUID decides whether
        // anything is sent; an empty key, password or gateway still goes out as it is.
        String auid = accountManager.getLegacyAuid(account);
        String encKey = accountManager.getLegacyEncKey(account);
        String commPassword = accountManager.getLegacyCommPass(account);
        String smsGateway = accountManager.getLegacySmsGateway(account);

        if (!TextUtils.isEmpty(auid)) {
            // The account is marked shared and its AUID stored before sending, so a later
            // broadcastConnectedAccount call can find and re-send this same account.
            accountManager.setLegacyShared(account);
            accountManager.setLegacyAuid(auid);
            sendConnectedBroadcast(account.getEmail(), auid, encKey, commPassword, smsGateway);
        }
    }

    /**
     * Does nothing when connected is false. On true, the old AUID is dropped first, then the first
     * stored account, if any, is broadcast; with an empty account list only the reset happens.
     */
    public void onConnectionChanged(boolean connected, boolean fromLegacy) {
        if (connected) {
            resetConnection(fromLegacy);

            List<AccountInfo> accounts = accountManager.getAccounts();
            if (accounts.size() > 0) {
                // for now we broadcast only the first Account
                broadcastAccount(accounts.get(0));
            }
        }
    }

    private void resetConnection(boolean fromLegacy) {
        accountManager.clearLegacyAuid();
        if (fromLegacy) {
            sendDisconnectedBroadcast();
        }
    }

    /**
     * The loop stops at the first shared account even when its AUID is empty, so at most one
     * broadcast goes out and later shared accounts are never checked.
     */
    void broadcastConnectedAccount() {
        List<AccountInfo> accounts = accountManager.getAccounts();

        for (int i = 0; i < accounts.size(); i++) {
            AccountInfo account = accounts.get(i);
            if (accountManager.isLegacyShared(account)) {
                String auid = accountManager.getLegacyAuid(account);
                String encKey = accountManager.getLegacyEncKey(account);
                String commPassword = accountManager.getLegacyCommPass(account);
                String smsGateway = accountManager.getLegacySmsGateway(account);

                if (!TextUtils.isEmpty(auid)) {
                    sendConnectedBroadcast(account.getEmail(), auid, encKey, commPassword, smsGateway);
                }
                break;
            }
        }
    }

    private void sendConnectedBroadcast(String email, String auid, String encKey, String commPassword, String smsGateway) {
        Logger2.logger.info("Sending legacy account connected: %s, auid: %s", email, auid);

        // Each call sends two broadcasts: first the property values, then a bare connected signal.
        // Receivers must hold the COMM_PERMISSION permission, and FLAG_INCLUDE_STOPPED_PACKAGES
        // also delivers them to apps in the stopped state.
        Intent propertyIntent = new Intent("com.avast.android.generic.action.PROPERTY_CHANGED");
        // LegacyAntiTheftReceiver compares this value with its own package name and ignores the
        // broadcast when they match, so this app does not act on its own broadcasts.
        propertyIntent.putExtra("sourcePackage", context.getPackageName());
        propertyIntent.putExtra("accountEmail", email);
        propertyIntent.putExtra("auid", auid);
        propertyIntent.putExtra("accountEncKey", encKey);
        propertyIntent.putExtra("accountCommPassword", commPassword);
        propertyIntent.putExtra("accountSmsGateway", smsGateway);
        propertyIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        context.sendBroadcast(propertyIntent, "com.avast.android.generic.COMM_PERMISSION");

        Intent connectedIntent = new Intent("com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED");
        connectedIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(connectedIntent, "com.avast.android.generic.COMM_PERMISSION");
    }

    private void sendDisconnectedBroadcast() {
        Logger2.logger.info("Sending legacy account disconnected.");

        Intent propertyIntent = new Intent("com.avast.android.generic.action.PROPERTY_CHANGED");
        propertyIntent.putExtra("sourcePackage", context.getPackageName());
        // Every field carries -DEL-, which LegacyAntiTheftReceiver turns into null for email and
        // auid, so a receiver without its own account does not connect from this broadcast.
        propertyIntent.putExtra("accountEmail", "-DEL-");
        propertyIntent.putExtra("auid", "-DEL-");
        propertyIntent.putExtra("accountEncKey", "-DEL-");
        propertyIntent.putExtra("accountCommPassword", "-DEL-");
        propertyIntent.putExtra("accountSmsGateway", "-DEL-");
        propertyIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // These two broadcasts are sent without a required receiver permission, unlike the ones in
        // sendConnectedBroadcast.
        context.sendBroadcast(propertyIntent);

        Intent disconnectedIntent = new Intent("com.avast.android.mobilesecurity.app.account.ACCOUNT_DISCONNECTED");
        disconnectedIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(disconnectedIntent);
    }
}
