package com.avast.android.batterysaver.scanner.drainers;

import com.avast.android.batterysaver.core.AppInfoHolder;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;

/**
 * An app paired with its share of consumption. Ordering uses only that share, while equality also
 * compares the app info.
 */
public class DrainingApp extends AppInfoHolder implements Comparable {
    private final AppInfo appInfo;
    private final float consumption;

    public DrainingApp(AppInfo appInfo, float consumption) {
        this.appInfo = appInfo;
        this.consumption = consumption;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException for any argument that is not a DrainingApp.
        return compareConsumption((DrainingApp) another);
    }

    /**
     * @return Consumption of this app as a fraction of the total power consumption of the evaluated apps.
     */
    public float getConsumption() {
        return consumption;
    }

    public int compareConsumption(DrainingApp another) {
        // Float.compare ranks NaN above every value and -0 below 0.
        return Float.compare(consumption, another.consumption);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DrainingApp that = (DrainingApp) o;

        if (appInfo != null ? !appInfo.equals(that.getAppInfo()) : that.getAppInfo() != null) {
            return false;
        }
        if (Float.compare(consumption, that.getConsumption()) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Rounding to hundredths keeps equal objects (same exact float) hashing alike. For
        // example, 0.123 contributes 12 * 31 = 372.
        return (Math.round(consumption * 100) * 31) +
                (appInfo != null ? appInfo.hashCode() : 0);
    }
}
