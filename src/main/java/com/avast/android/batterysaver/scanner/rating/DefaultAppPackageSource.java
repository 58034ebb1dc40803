package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;
import android.os.Build;

import com.avast.android.batterysaver.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads known packages (predefined in string array resources) and compiles them into sets. The loaded
 * sets are then provided through interface method.
 * <p/>
 * The sets are lazy loaded, once after getting requested first time.
 */
public class DefaultAppPackageSource implements ContextPackageSets {

    /**
     * Static, so all instances share each set once it is loaded. The Context passed to later calls
     * is then ignored.
     */
    private static Set<String> alarmPackages;
    private static Set<String> launcherPackages;
    private static Set<String> messengerPackages;
    private static Set<String> avastAppPackages;
    private static Set<String> problematicPackages;
    private static Set<String> oemDefinedPackages;

    /**
     * Unions every listed array, and duplicates collapse. Returns null for an empty id list, which
     * no caller here passes.
     */
    private static Set<String> loadPackageSet(Context context, int[] arrayResourceIds) {
        Set<String> packages = null;
        for (int arrayResourceId : arrayResourceIds) {
            String[] array = context.getResources().getStringArray(arrayResourceId);
            if (packages == null) {
                packages = new HashSet<>(Arrays.asList(array));
            } else {
                packages.addAll(new HashSet<>(Arrays.asList(array)));
            }
        }

        return packages;
    }

    private static void initMessengerPackages(Context context) {
        int[] array = new int[]{R.array.messenger_packages};
        messengerPackages = Collections.unmodifiableSet(loadPackageSet(context, array));
    }

    private static void initAlarmPackages(Context context) {
        int[] array = new int[]{R.array.alarm_packages};
        alarmPackages = Collections.unmodifiableSet(loadPackageSet(context, array));
    }

    private static void initProblematicPackages(Context context) {
        int[] array = new int[]{R.array.problematic_packages};
        // If Android N+: add android N specific arrays
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            array = new int[]{R.array.problematic_packages, R.array.problematic_packages_after_android_n};
        }
        problematicPackages = Collections.unmodifiableSet(loadPackageSet(context, array));
    }

    private static void initLauncherPackages(Context context) {
        int[] array = new int[]{R.array.launcher_packages};
        launcherPackages = Collections.unmodifiableSet(loadPackageSet(context, array));
    }

    private static void initAvastAppPackages(Context context) {
        int[] array = new int[]{R.array.avast_app_packages};
        avastAppPackages = Collections.unmodifiableSet(loadPackageSet(context, array));
    }

    private static void initOemDefinedPackages(Context context) {
        int[] array = new int[]{R.array.oem_defined_packages};
        oemDefinedPackages = Collections.unmodifiableSet(loadPackageSet(context, array));
    }

    @Override
    public Set<String> getMessengerPackages(Context context) {
        if (messengerPackages == null) {
            initMessengerPackages(context);
        }

        return messengerPackages;
    }

    /**
     * Returns the alarm set.
     */
    @Override
    public Set<String> getAlarmPackages(Context context) {
        if (alarmPackages == null) {
            initAlarmPackages(context);
        }

        return alarmPackages;
    }

    /**
     * Returns the problematic set, including its Android N additions.
     */
    @Override
    public Set<String> getProblematicPackages(Context context) {
        if (problematicPackages == null) {
            initProblematicPackages(context);
        }

        return problematicPackages;
    }

    /**
     * Returns the launcher set.
     */
    @Override
    public Set<String> getLauncherPackages(Context context) {
        if (launcherPackages == null) {
            initLauncherPackages(context);
        }

        return launcherPackages;
    }

    @Override
    public Set<String> getAvastAppPackages(Context context) {
        if (avastAppPackages == null) {
            initAvastAppPackages(context);
        }

        return avastAppPackages;
    }

    /**
     * Returns the OEM-defined set.
     */
    @Override
    public Set<String> getOemDefinedPackages(Context context) {
        if (oemDefinedPackages == null) {
            initOemDefinedPackages(context);
        }

        return oemDefinedPackages;
    }
}
