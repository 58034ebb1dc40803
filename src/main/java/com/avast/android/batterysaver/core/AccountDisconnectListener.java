package com.avast.android.batterysaver.core;

/**
 * Told when an account was disconnected from this device.
 */
public interface AccountDisconnectListener extends AccountListener {

    void onDisconnected(AccountInfo account);
}
