package com.avast.android.lib.ipinfo;

import com.avast.android.lib.ipinfo.exception.BackendException;

/**
 * Receives the outcome of IpInfo.getSessionIpAsync, either the address or a failure.
 */
public interface SessionIpCallback {
    void onSessionIp(String str);

    void onSessionIpFailure(BackendException backendException);
}
