package com.avast.android.batterysaver.util;

import android.text.TextUtils;

import java.util.Locale;

public class SystemUtil {

    public static boolean isMiui() {
        // The default HTTP user agent; if it is missing or empty, the result is false.
        String userAgent = System.getProperty("http.agent");
        // Lowercasing with a fixed locale keeps the match from depending on the device's locale
        // rules.
        boolean isMiUi = !TextUtils.isEmpty(userAgent) && userAgent.toLowerCase(Locale.ENGLISH).contains("miui");
        return isMiUi;
    }

}
