package com.avast.android.batterysaver.running.db.dao;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for running-app counts. It adds trimming and newest-first reads to the change-notifying DAO.
 */
public interface RunningAppsDao extends NotifyingDao<RunningAppsMeasurement, Integer> {
    void trimTo(long maxCount) throws SQLException;

    List<RunningAppsMeasurement> getLatest(long count) throws SQLException;
}
