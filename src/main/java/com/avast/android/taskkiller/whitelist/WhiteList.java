package com.avast.android.taskkiller.whitelist;

/**
 * Has no methods; WhiteListModule binds it to WhiteListManager.
 */
public interface WhiteList {
}
