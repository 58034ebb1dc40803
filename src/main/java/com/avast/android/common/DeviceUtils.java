package com.avast.android.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.nio.charset.Charset;

/**
 * Raw device properties that the hardware and profile ids are hashed from.
 */
public class DeviceUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The telephony device id; empty when the device has none or it can't be read.
     */
    public static byte[] getPhoneBytes(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm != null ? tm.getDeviceId() : null;
            return deviceId != null ? deviceId.getBytes(UTF_8) : new byte[0];
        } catch (RuntimeException e) {
            return new byte[0];
        }
    }

    /**
     * The build properties that tell one device model and firmware from another.
     */
    public static byte[] getSystemBytes() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.BOARD).append(Build.BRAND).append(Build.DEVICE).append(Build.MANUFACTURER)
                .append(Build.MODEL).append(Build.PRODUCT).append(Build.HARDWARE).append(Build.SERIAL);
        return sb.toString().getBytes(UTF_8);
    }

    /**
     * The ANDROID_ID of this device and user; empty when it is not set.
     */
    public static byte[] getAndroidBytes(Context ctx) {
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId.getBytes(UTF_8) : new byte[0];
    }
}
