package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;

/**
 * Immutable sum of one app's CPU and radio times. BatteryAwarePowerConsumptionEvaluator treats the
 * times as milliseconds. The two total times have no getters and appear only in toString.
 */
public class HardwareUsage {
	private final AppInfo appInfo;
	private final long cpuTime;
	private final long cpuForegroundTime;
	private final long cpuTotalTime;
	private final long mobileTime;
	private final long wifiTime;
	private final long radioTotalTime;
	private final long mobileForegroundTime;
	private final long wifiForegroundTime;

	/**
	 * Argument order differs from field order: the foreground radio times come before
	 * radioTotalTime. Callers must follow this signature.
	 */
	public HardwareUsage(AppInfo appInfo, long cpuTime, long cpuForegroundTime, long cpuTotalTime, long mobileTime,
			long wifiTime, long mobileForegroundTime, long wifiForegroundTime, long radioTotalTime) {
		this.appInfo = appInfo;
		this.cpuTime = cpuTime;
		this.cpuForegroundTime = cpuForegroundTime;
		this.cpuTotalTime = cpuTotalTime;
		this.mobileTime = mobileTime;
		this.wifiTime = wifiTime;
		this.wifiForegroundTime = wifiForegroundTime;
		this.mobileForegroundTime = mobileForegroundTime;
		this.radioTotalTime = radioTotalTime;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public long getCpuTime() {
		return cpuTime;
	}

	public long getCpuForegroundTime() {
		return cpuForegroundTime;
	}

	public long getMobileTime() {
		return mobileTime;
	}

	public long getMobileForegroundTime() {
		return mobileForegroundTime;
	}

	public long getWifiTime() {
		return wifiTime;
	}

	public long getWifiForegroundTime() {
		return wifiForegroundTime;
	}

	@Override
	public String toString() {
		return "HardwareUsage{" +
				"mAppInfo=" + appInfo +
				", mCpuTime=" + cpuTime +
				", mCpuForegroundTime=" + cpuForegroundTime +
				", mCpuTotalTime=" + cpuTotalTime +
				", mMobileTime=" + mobileTime +
				", mMobileForegroundTime=" + mobileForegroundTime +
				", mWifiTime=" + wifiTime +
				", mWifiForegroundTime=" + wifiForegroundTime +
				", mRadioTotalTime=" + radioTotalTime +
				'}';
	}
}
