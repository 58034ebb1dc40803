package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sums the stored CPU and radio measurements per app.
 */
public class HardwareUsageEvaluatorImpl implements HardwareUsageEvaluator {
	private final AppInfoDao appInfoDao;
	private final CpuMeasurementDao cpuMeasurementDao;
	private final RadioMeasurementDao radioMeasurementDao;

	@Inject
	public HardwareUsageEvaluatorImpl(AppInfoDao appInfoDao, CpuMeasurementDao cpuMeasurementDao,
			RadioMeasurementDao radioMeasurementDao) {
		this.appInfoDao = appInfoDao;
		this.cpuMeasurementDao = cpuMeasurementDao;
		this.radioMeasurementDao = radioMeasurementDao;
	}

	/*
	 * Sums the CPU and radio measurements taken after fromTime (in ms) into
	 * one HardwareUsage object for each application in the DB.
	 */
	@Override
	public List<HardwareUsage> evaluate(long fromTime) throws HardwareUsageEvaluatorException {
		Map<Integer, AppInfo> appInfoMap;
		try {
			appInfoMap = loadAppInfoMap();
		} catch (SQLException e) {
			throw new HardwareUsageEvaluatorException("Failed to create AppInfo map.", e);
		}

		Map<AppInfo, CpuAccumulator> cpuMap;
		Map<AppInfo, RadioAccumulator> radioMap;
		try {
			cpuMap = collectCpuUsage(appInfoMap, fromTime);
			radioMap = collectRadioUsage(appInfoMap, fromTime);
		} catch (SQLException e) {
			throw new HardwareUsageEvaluatorException("Failed to evaluate the hardware usage.", e);
		}

		List<HardwareUsage> usages = new ArrayList<HardwareUsage>();

		// Every app in the DB gets an entry. An app without measurements gets an empty
		// accumulator, so its times are all 0. The list order follows HashMap iteration and is
		// unspecified.
		for (AppInfo appInfo : appInfoMap.values()) {
			CpuAccumulator cpuAccumulator = cpuAccumulatorFor(cpuMap, appInfo);
			RadioAccumulator radioAccumulator = radioAccumulatorFor(radioMap, appInfo);

			HardwareUsage usage = new HardwareUsage(appInfo, cpuAccumulator.cpuTime, cpuAccumulator.cpuForegroundTime,
					cpuAccumulator.totalTime, radioAccumulator.mobileTime, radioAccumulator.wifiTime,
					radioAccumulator.mobileForegroundTime, radioAccumulator.wifiForegroundTime, radioAccumulator.totalTime);

			usages.add(usage);
		}

		return usages;
	}

	/**
	 * Maps app id to one AppInfo instance. The accumulator maps are keyed by these same instances,
	 * so lookups match even if AppInfo relies on identity equality.
	 */
	private Map<Integer, AppInfo> loadAppInfoMap() throws SQLException {
		Map<Integer, AppInfo> appInfoMap = new HashMap<Integer, AppInfo>();
		for (AppInfo appInfo : appInfoDao.queryForAll()) {
			appInfoMap.put(appInfo.getId(), appInfo);
		}
		
		return appInfoMap;
	}

	private Map<AppInfo, CpuAccumulator> collectCpuUsage(Map<Integer, AppInfo> appInfoMap, long fromTime)
			throws SQLException {
		Map<AppInfo, CpuAccumulator> cpuMap = new HashMap<AppInfo, CpuAccumulator>();
		QueryBuilder<CpuMeasurement, Integer> queryBuilder = cpuMeasurementDao.queryBuilder();

		// Timestamps are stored in seconds, so the millisecond bound is divided. For example,
		// 1,500,000 ms becomes 1500. gt excludes a sample taken exactly at that second.
		queryBuilder.where().gt("timestamp", fromTime / 1000l);
		queryBuilder.orderBy("timestamp", true);

		CloseableIterator<CpuMeasurement> iterator = cpuMeasurementDao.iterator(queryBuilder.prepare());
		try {
			while (iterator.hasNext()) {
				CpuMeasurement measurement = iterator.next();
				// Keys by the instance from appInfoMap rather than measurement.getAppInfo(), so
				// evaluate() finds the same key later.
				cpuAccumulatorFor(cpuMap, appInfoMap.get(measurement.getAppInfo().getId())).accumulate(measurement);
			}
		} finally {
			// Closing in finally releases the DB cursor even when accumulation throws.
			if (iterator != null)
				iterator.closeQuietly();
		}
		
		return cpuMap;
	}

	/**
	 * Returns the accumulator for appInfo, creating and storing an empty one on first use.
	 */
	private CpuAccumulator cpuAccumulatorFor(Map<AppInfo, CpuAccumulator> cpuMap, AppInfo appInfo) {
		CpuAccumulator cpuAccumulator = cpuMap.get(appInfo);
		if (cpuAccumulator == null) {
			cpuAccumulator = new CpuAccumulator();
			cpuMap.put(appInfo, cpuAccumulator);
		}
		
		return cpuAccumulator;
	}

	private Map<AppInfo, RadioAccumulator> collectRadioUsage(Map<Integer, AppInfo> appInfoMap, long fromTime)
			throws SQLException {
		Map<AppInfo, RadioAccumulator> radioMap = new HashMap<AppInfo, RadioAccumulator>();
		QueryBuilder<RadioMeasurement, Integer> queryBuilder = radioMeasurementDao.queryBuilder();
		// Same seconds conversion and exclusive bound as the CPU query.
		queryBuilder.where().gt("timestamp", fromTime / 1000l);
		queryBuilder.orderBy("timestamp", true);

		CloseableIterator<RadioMeasurement> iterator = radioMeasurementDao.iterator(queryBuilder.prepare());
		try {
			while (iterator.hasNext()) {
				RadioMeasurement measurement = iterator.next();
				radioAccumulatorFor(radioMap, appInfoMap.get(measurement.getAppInfo().getId())).accumulate(
						measurement);
			}
		} finally {
			if (iterator != null)
				iterator.closeQuietly();
		}
		
		return radioMap;
	}

	private RadioAccumulator radioAccumulatorFor(Map<AppInfo, RadioAccumulator> radioMap, AppInfo appInfo) {
		RadioAccumulator radioAccumulator = radioMap.get(appInfo);
		if (radioAccumulator == null) {
			radioAccumulator = new RadioAccumulator();
			radioMap.put(appInfo, radioAccumulator);
		}
		
		return radioAccumulator;
	}

	private static class RadioAccumulator {
		long totalTime;
		long mobileTime;
		long wifiTime;
		long mobileForegroundTime;
		long wifiForegroundTime;

		void accumulate(RadioMeasurement measurement) {
			totalTime += measurement.getTotalTime();
			mobileTime += measurement.getMobileTime();
			wifiTime += measurement.getWifiTime();
			mobileForegroundTime += measurement.getMobileForegroundTime();
			wifiForegroundTime += measurement.getWifiForegroundTime();
		}
	}

	private static class CpuAccumulator {
		long cpuTime;
		long cpuForegroundTime;
		long totalTime;

		void accumulate(CpuMeasurement measurement) {
			totalTime += measurement.getTotalTime();
			cpuTime += measurement.getCpuTime();
			cpuForegroundTime += measurement.getCpuForegroundTime();
		}
	}
}
