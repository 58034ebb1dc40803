package com.avast.android.batterysaver.scanner.consumption;

/**
 * Power figures (mA) of the device's power profile: the highest CPU active value and the active
 * values of the mobile and Wi-Fi radios.
 */
public class PowerProfile {

    private final float mCpuActive;

    private final float mRadioActive;

    private final float mWifiActive;

    public PowerProfile(float cpuActive, float radioActive, float wifiActive) {
        mCpuActive = cpuActive;
        mRadioActive = radioActive;
        mWifiActive = wifiActive;
    }

    public float getCpuActive() {
        return mCpuActive;
    }

    public float getRadioActive() {
        return mRadioActive;
    }

    public float getWifiActive() {
        return mWifiActive;
    }
}
