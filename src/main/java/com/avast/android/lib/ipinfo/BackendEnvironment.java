package com.avast.android.lib.ipinfo;

/**
 * Selects the IpInfo backend URL used by IpInfo.init. The default is PRODUCTION.
 */
public enum BackendEnvironment {
    TEST,
    STAGE,
    PRODUCTION
}
