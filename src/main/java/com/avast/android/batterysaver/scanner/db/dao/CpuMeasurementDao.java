package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;

import java.sql.SQLException;

/**
 * DAO for CPU samples keyed by generated int id.
 */
public interface CpuMeasurementDao extends NotifyingDao<CpuMeasurement, Integer>
{
	/**
	 * Returns CpuMeasurement entry with latest timestamp
	 */
	CpuMeasurement getLatest() throws SQLException;
}
