package com.avast.android.batterysaver.core;

/**
 * Told by the account library when an account of this device appears or goes away (AccountConfig's
 * logger; AccountChangedReceiver runs only while one is set).
 */
public interface AccountCallback {

    void onAccountAdded(AccountInfo account);

    void onAccountRemoved(AccountInfo account);
}
