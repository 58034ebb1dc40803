package com.avast.android.account.internal.account;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.AccountInfo;
import android.support.v4.content.LocalBroadcastManager;

import javax.inject.Inject;

/**
 * Sends connect and disconnect events through LocalBroadcastSender with the extras "account_email"
 * and "account_uuid". The account passed in must not be null.
 */
class AccountBroadcaster {

    private final LocalBroadcastManager localBroadcastManager;

    @Inject
    public AccountBroadcaster(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    void broadcastConnected(AccountInfo account) {
        Intent intent = new Intent("com.avast.android.account.CONNECTED");
        intent.putExtra("account_email", account.getEmail());
        intent.putExtra("account_uuid", account.getUuid());
        localBroadcastManager.sendBroadcast(intent);
    }

    void broadcastDisconnected(AccountInfo account) {
        Intent intent = new Intent("com.avast.android.account.DISCONNECTED");
        intent.putExtra("account_email", account.getEmail());
        intent.putExtra("account_uuid", account.getUuid());
        localBroadcastManager.sendBroadcast(intent);
    }

}
