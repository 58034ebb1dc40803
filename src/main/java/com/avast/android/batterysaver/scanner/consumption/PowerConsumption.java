package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;

/**
 * Holds power consumption information of one application
 */
public class PowerConsumption implements Comparable {

    /**
     * Every value is set once in the constructor, and none of the fields can be reassigned
     * afterwards.
     */
    private final AppInfo mAppInfo;

    private final float mCpuConsumption;

    private final float mCpuForegroundConsumption;

    private final float mMobileConsumption;

    private final float mWifiConsumption;

    private final float mMobileForegroundConsumption;

    private final float mWifiForegroundConsumption;

    /**
     * Always cpu + mobile + wifi. The three foreground values are not added to it.
     */
    private final float mTotalConsumption;

    public PowerConsumption(AppInfo appInfo, float cpuConsumption, float cpuForegroundConsumption,
                            float mobileConsumption, float wifiConsumption,
                            float mobileForegroundConsumption, float wifiForegroundConsumption) {
        mAppInfo = appInfo;
        mCpuConsumption = cpuConsumption;
        mCpuForegroundConsumption = cpuForegroundConsumption;
        mMobileConsumption = mobileConsumption;
        mWifiConsumption = wifiConsumption;
        mMobileForegroundConsumption = mobileForegroundConsumption;
        mWifiForegroundConsumption = wifiForegroundConsumption;
        // total consumption is derived from mobile, wifi and cpu consumption
        mTotalConsumption = mCpuConsumption + mMobileConsumption + mWifiConsumption;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public float getCpuConsumption() {
        return mCpuConsumption;
    }

    public float getCpuForegroundConsumption() {
        return mCpuForegroundConsumption;
    }

    public float getMobileConsumption() {
        return mMobileConsumption;
    }

    public float getMobileForegroundConsumption() {
        return mMobileForegroundConsumption;
    }

    public float getWifiConsumption() {
        return mWifiConsumption;
    }

    public float getWifiForegroundConsumption() {
        return mWifiForegroundConsumption;
    }

    public float getTotalConsumption() {
        return mTotalConsumption;
    }

    /**
     * Returns consumption from non-foreground activities.
     *
     * @return consumption from non-foreground activities
     */
    public float getOtherConsumption() {
        // Total minus the three foreground parts. Example: cpu 6, mobile 3, wifi 1 gives a total
        // of 10. With foreground cpu 4, mobile 1 and wifi 0, the result is 10 - 5 = 5.
        return getTotalConsumption() - getCpuForegroundConsumption() - getMobileForegroundConsumption() - getWifiForegroundConsumption();
    }

    @Override
    public int compareTo(Object another) {
        // The cast means a null argument throws NullPointerException and any other type throws
        // ClassCastException.
        return compareByTotalConsumption((PowerConsumption) another);
    }

    /**
     * Orders by total only, in ascending order. Two objects that equals treats as different can
     * still compare as 0 here.
     */
    public int compareByTotalConsumption(PowerConsumption another) {
        return Float.compare(mTotalConsumption, another.mTotalConsumption);
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PowerConsumption{");
        sb.append("mAppInfo=").append(mAppInfo);
        sb.append(", mTotalConsumption=").append(mTotalConsumption);
        sb.append(", mCpuConsumption=").append(mCpuConsumption);
        sb.append(", mCpuForegroundConsumption=").append(mCpuForegroundConsumption);
        sb.append(", mMobileConsumption=").append(mMobileConsumption);
        sb.append(", mWifiConsumption=").append(mWifiConsumption);
        sb.append(", mMobileForegroundConsumption=").append(mMobileForegroundConsumption);
        sb.append(", mWifiForegroundConsumption=").append(mWifiForegroundConsumption);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PowerConsumption that = (PowerConsumption) o;

        if (mAppInfo != null ? !mAppInfo.equals(that.getAppInfo()) : that.getAppInfo() != null)
            return false;
        // Float.compare, not ==, is used here. So NaN matches NaN and 0.0 differs from -0.0.
        if (Float.compare(mCpuConsumption, that.getCpuConsumption()) == 0
                && Float.compare(mCpuForegroundConsumption, that.getCpuForegroundConsumption()) == 0
                && Float.compare(mMobileConsumption, that.getMobileConsumption()) == 0
                && Float.compare(mWifiConsumption, that.getWifiConsumption()) == 0
                && Float.compare(mMobileForegroundConsumption, that.getMobileForegroundConsumption()) == 0
                && Float.compare(mWifiForegroundConsumption, that.getWifiForegroundConsumption()) == 0
                && Float.compare(mTotalConsumption, that.getTotalConsumption()) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Values are scaled by 100 and rounded, so equal objects always get equal hashes. Close
        // values can collide: 1.231 and 1.234 both contribute 123.
        int result = Math.round(100 * mCpuConsumption);
        result = 31 * result + Math.round(100 * mCpuForegroundConsumption);
        result = 31 * result + Math.round(100 * mMobileConsumption);
        result = 31 * result + Math.round(100 * mWifiConsumption);
        result = 31 * result + Math.round(100 * mMobileForegroundConsumption);
        result = 31 * result + Math.round(100 * mWifiForegroundConsumption);
        result = 31 * result + Math.round(100 * mTotalConsumption);
        result = 31 * result + (mAppInfo != null ? mAppInfo.hashCode() : 0);
        return result;
    }
}
