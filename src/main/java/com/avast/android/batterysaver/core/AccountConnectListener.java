package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Outcome of connecting this device to an account: the tickets received, an error code, or the
 * account's AUID.
 */
public interface AccountConnectListener extends AccountListener {

    void onTicketsReceived(AccountInfo account, List<Ticket> tickets);

    void onConnectError(AccountInfo account, int errorCode);

    void onAuidReceived(String auid);
}
