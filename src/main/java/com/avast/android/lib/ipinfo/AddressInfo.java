package com.avast.android.lib.ipinfo;

/**
 * What the backend knows of one IP address; read from its JSON answer with Gson.
 */
public class AddressInfo {

    private String ip;
    private double latitude;
    private double longitude;

    public String getIp() {
        return ip;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "AddressInfo{ip=" + ip + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
