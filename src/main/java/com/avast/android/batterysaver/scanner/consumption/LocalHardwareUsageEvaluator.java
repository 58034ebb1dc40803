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
 * Sums stored CPU and radio measurements per app. Every row of the AppInfo table gets one entry,
 * with zero totals when it has no measurement after fromMillis.
 */
public class LocalHardwareUsageEvaluator implements HardwareUsageEvaluator {

    private final AppInfoDao appInfoDao;

    private final CpuMeasurementDao cpuMeasurementDao;

    private final RadioMeasurementDao radioMeasurementDao;

    @Inject
    public LocalHardwareUsageEvaluator(AppInfoDao appInfoDao, CpuMeasurementDao cpuMeasurementDao, RadioMeasurementDao radioMeasurementDao) {
        this.appInfoDao = appInfoDao;
        this.cpuMeasurementDao = cpuMeasurementDao;
        this.radioMeasurementDao = radioMeasurementDao;
    }

    @Override
    public List<HardwareUsage> evaluate(long fromMillis) throws HardwareUsageEvaluatorException {
        Map<Integer, AppInfo> appInfos;
        try {
            appInfos = buildAppInfoMap();
        } catch (SQLException e) {
            throw new HardwareUsageEvaluatorException("Failed to create AppInfo map.", e);
        }

        Map<AppInfo, CpuUsageHolder> cpuUsages;
        Map<AppInfo, RadioUsageHolder> radioUsages;
        try {
            cpuUsages = collectCpuUsage(appInfos, fromMillis);
            radioUsages = collectRadioUsage(appInfos, fromMillis);
        } catch (SQLException e) {
            throw new HardwareUsageEvaluatorException("Failed to evaluate the hardware usage.", e);
        }

        // Iterates appInfos rather than the usage maps, so measurements whose app id is not in
        // appInfos are left out.
        List<HardwareUsage> hardwareUsages = new ArrayList<HardwareUsage>();
        for (AppInfo appInfo : appInfos.values()) {
            CpuUsageHolder cpuUsageHolder = getOrCreateCpuUsage(cpuUsages, appInfo);
            RadioUsageHolder radioUsageHolder = getOrCreateRadioUsage(radioUsages, appInfo);
            hardwareUsages.add(new HardwareUsage(appInfo, cpuUsageHolder.userTime, cpuUsageHolder.systemTime, cpuUsageHolder.totalTime,
                    radioUsageHolder.rxBytes, radioUsageHolder.txBytes, radioUsageHolder.rxPackets, radioUsageHolder.txPackets,
                    radioUsageHolder.packetCount));
        }
        return hardwareUsages;
    }

    /**
     * The usage maps are keyed by these same AppInfo instances, so the lookups in evaluate match
     * without relying on AppInfo equality.
     */
    private Map<Integer, AppInfo> buildAppInfoMap() throws SQLException {
        Map<Integer, AppInfo> appInfos = new HashMap<Integer, AppInfo>();
        List<AppInfo> appInfoList = appInfoDao.queryForAll();
        for (AppInfo appInfo : appInfoList) {
            appInfos.put(appInfo.getId(), appInfo);
        }
        return appInfos;
    }

    private Map<AppInfo, CpuUsageHolder> collectCpuUsage(Map<Integer, AppInfo> appInfos, long fromMillis) throws SQLException {
        Map<AppInfo, CpuUsageHolder> cpuUsages = new HashMap<AppInfo, CpuUsageHolder>();
        QueryBuilder<CpuMeasurement, Integer> queryBuilder = cpuMeasurementDao.queryBuilder();
        // The comparison is strict and truncates to whole seconds; e.g. a fromMillis of 1,500
        // gives 1 and keeps only timestamps of 2 and later.
        queryBuilder.where().gt("timestamp", fromMillis / 1000); // measurement timestamps are stored in seconds
        queryBuilder.orderBy("timestamp", true);
        CloseableIterator<CpuMeasurement> cpuMeasurements = cpuMeasurementDao.iterator(queryBuilder.prepare());
        try {
            while (cpuMeasurements.hasNext()) {
                CpuMeasurement cpuMeasurement = cpuMeasurements.next();
                // An id missing from appInfos gives a null key. HashMap accepts it, and evaluate
                // never reads that bucket back.
                CpuUsageHolder cpuUsageHolder = getOrCreateCpuUsage(cpuUsages, appInfos.get(cpuMeasurement.getAppInfo().getId()));
                cpuUsageHolder.add(cpuMeasurement);
            }
        } finally {
            // Closed in finally so the database cursor is released even when reading a row throws.
            if (cpuMeasurements != null) {
                cpuMeasurements.close();
            }
        }
        return cpuUsages;
    }

    /**
     * Creates and stores an empty holder on first use, so evaluate also gets zeros for apps that
     * have no rows.
     */
    private CpuUsageHolder getOrCreateCpuUsage(Map<AppInfo, CpuUsageHolder> cpuUsages, AppInfo appInfo) {
        CpuUsageHolder holder = cpuUsages.get(appInfo);
        if (holder == null) {
            holder = new CpuUsageHolder();
            cpuUsages.put(appInfo, holder);
        }
        return holder;
    }

    private Map<AppInfo, RadioUsageHolder> collectRadioUsage(Map<Integer, AppInfo> appInfos, long fromMillis) throws SQLException {
        Map<AppInfo, RadioUsageHolder> radioUsages = new HashMap<AppInfo, RadioUsageHolder>();
        QueryBuilder<RadioMeasurement, Integer> queryBuilder = radioMeasurementDao.queryBuilder();
        // Uses the same seconds cutoff as the CPU query.
        queryBuilder.where().gt("timestamp", fromMillis / 1000);
        queryBuilder.orderBy("timestamp", true);
        CloseableIterator<RadioMeasurement> radioMeasurements = radioMeasurementDao.iterator(queryBuilder.prepare());
        try {
            while (radioMeasurements.hasNext()) {
                RadioMeasurement radioMeasurement = radioMeasurements.next();
                RadioUsageHolder radioUsageHolder = getOrCreateRadioUsage(radioUsages, appInfos.get(radioMeasurement.getAppInfo().getId()));
                radioUsageHolder.add(radioMeasurement);
            }
        } finally {
            if (radioMeasurements != null) {
                radioMeasurements.close();
            }
        }
        return radioUsages;
    }

    private RadioUsageHolder getOrCreateRadioUsage(Map<AppInfo, RadioUsageHolder> radioUsages, AppInfo appInfo) {
        RadioUsageHolder holder = radioUsages.get(appInfo);
        if (holder == null) {
            holder = new RadioUsageHolder();
            radioUsages.put(appInfo, holder);
        }
        return holder;
    }

    /**
     * Running totals, added up across every measurement row of one app.
     */
    private static class CpuUsageHolder {

        long userTime;

        long systemTime;

        long totalTime;

        void add(CpuMeasurement cpuMeasurement) {
            this.totalTime += cpuMeasurement.getTotalTime();
            this.userTime += cpuMeasurement.getUserTime();
            this.systemTime += cpuMeasurement.getSystemTime();
        }
    }

    private static class RadioUsageHolder {

        long packetCount;

        long rxBytes;

        long txBytes;

        long rxPackets;

        long txPackets;

        void add(RadioMeasurement radioMeasurement) {
            this.packetCount += radioMeasurement.getPacketCount();

            this.rxBytes += radioMeasurement.getRxBytes();
            this.txBytes += radioMeasurement.getTxBytes();
            this.rxPackets += radioMeasurement.getRxPackets();
            this.txPackets += radioMeasurement.getTxPackets();
        }
    }
}
