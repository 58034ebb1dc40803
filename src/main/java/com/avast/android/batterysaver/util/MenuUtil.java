package com.avast.android.batterysaver.util;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.avast.android.batterysaver.logging.Alfs;

import java.lang.reflect.Field;

public class MenuUtil {

    public static boolean needsOverflowMenu() {
        // Applies only to API 11 through 18, and only on LGE devices or the E6710 device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            if ("LGE".equalsIgnoreCase(Build.MANUFACTURER) || "E6710".equalsIgnoreCase(Build.DEVICE)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clears the private sHasPermanentMenuKey field by reflection so an overflow button is shown.
     * Any failure is logged and ignored.
     */
    public static void forceOverflowMenu(Activity activity) {
        try {
            ViewConfiguration config = ViewConfiguration.get(activity);
            Field sHasPermanentMenuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (sHasPermanentMenuKey != null) {
                sHasPermanentMenuKey.setAccessible(true);
                sHasPermanentMenuKey.setBoolean(config, false);
            }
        } catch (Exception e) {
            Alfs.util.warn(e, "Failed to force overflow menu.");
        }
    }

    public static boolean isMenuKeyEvent(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MENU && MenuUtil.needsOverflowMenu();
    }

    /**
     * On affected devices the menu key opens the options menu and is reported as consumed.
     */
    public static boolean handleMenuKey(Activity activity, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_MENU && MenuUtil.needsOverflowMenu()) {
            activity.openOptionsMenu();
            return true;
        }

        return false;
    }
}
