package com.avast.android.lib.ipinfo.internal.IpInfo;

/**
 * Serialized with Gson, so the field name "ip" becomes the JSON key.
 */
public class IpAddressesRequest {
    private final String[] ip;

    public IpAddressesRequest(String[] ip) {
        this.ip = ip;
    }
}
