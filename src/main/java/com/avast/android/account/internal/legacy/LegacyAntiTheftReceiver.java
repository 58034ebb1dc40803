package com.avast.android.account.internal.legacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.account.internal.account.AccountConnector;
import com.avast.android.account.internal.dagger.AccountInjector;
import com.avast.android.account.internal.dagger.AvastAccountComponentHolder;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.Logger2;

import java.util.List;

import javax.inject.Inject;

/**
 * This broadcast receiver implements communication with legacy applications that handle
 * Account the old way.
 */
public class LegacyAntiTheftReceiver extends BroadcastReceiver {

    @Inject
    AccountConnector mConnectionManager;

    @Inject
    LegacyAccountBroadcaster mLegacyAccountAuidManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        AccountInjector injector = AvastAccountComponentHolder.getComponent();
        if (injector == null) {
            Logger2.logger.warning("Received legacy account broadcast, but Avast Account component is not initialized!");
            return;
        }

        injector.injectLegacyAntiTheftReceiver(this);

        switch (intent.getAction()) {
            case "com.avast.android.generic.action.SHARE_SETTINGS":
                shareSettings();
                break;

            case "com.avast.android.generic.action.PROPERTY_CHANGED":
                handleSharedSettings(context, intent);
                break;

            case "com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED":
                onAccountConnected();
                break;

            case "com.avast.android.mobilesecurity.app.account.ACCOUNT_DISCONNECTED":
                onAccountDisconnected();
                break;

            default:
                break;
        }
    }

    /**
     * This method is called from {@link #onReceive(Context, Intent)} when the action is PROPERTY_CHANGED.
     */
    private void handleSharedSettings(Context context, Intent intent) {
        // get source package name
        String sourcePackage = intent.getStringExtra("sourcePackage");
        if (sourcePackage == null) {
            return;
        }

        // broadcast sent from this application received
        if (sourcePackage.equals(context.getPackageName())) {
            return;
        }

        Logger2.logger.info("Received shared settings from %s", sourcePackage);

        // this module has it's own account already
        if (mConnectionManager.hasAccounts() || mConnectionManager.hasRegisteredIdentity()) {
            return;
        }

        // we don't have own account, but can use the one from other app
        String email = intent.getStringExtra("accountEmail");
        if ("-DEL-".equals(email) || "-NULL-".equals(email)) {
            email = null;
        }

        String auid = intent.getStringExtra("auid");
        if ("-DEL-".equals(auid) || "-NULL-".equals(auid)) {
            auid = null;
        }

        if (auid != null) {
            Logger2.logger.info("Legacy account received: %s, auid: %s", email, auid);
            mConnectionManager.connectWithAuid(auid);
        }
    }

    /**
     * This method is called from {@link #onReceive(Context, Intent)} when the action is SHARE_SETTINGS.
     */
    private void shareSettings() {
        Logger2.logger.info("Received request to share settings.");
        // if we are the owner of the settings, we have to resend them to everyone
        if (mConnectionManager.hasAccounts()) {
            mLegacyAccountAuidManager.broadcastConnectedAccount();
        }
    }

    /**
     * This method is called from {@link #onReceive(Context, Intent)} when the action is ACCOUNT_CONNECTED.
     */
    private void onAccountConnected() {
        Logger2.logger.info("Received Account connected.");
    }

    /**
     * This method is called from {@link #onReceive(Context, Intent)} when the action is ACCOUNT_DISCONNECTED.
     */
    private void onAccountDisconnected() {
        Logger2.logger.info("Received Account disconnected.");
        AccountInfo account = getFirstAccount();
        if (account != null) {
            // we will disconnect our accounts too
            mConnectionManager.disconnectAccount(account, false);
        }
    }

    private AccountInfo getFirstAccount() {
        List<AccountInfo> accounts = mConnectionManager.getAccounts();
        if (accounts.size() > 0) {
            return accounts.get(0);
        }
        return null;
    }
}
