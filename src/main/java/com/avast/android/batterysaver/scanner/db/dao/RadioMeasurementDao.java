package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;

import java.sql.SQLException;

/**
 * DAO for radio samples keyed by generated int id.
 */
public interface RadioMeasurementDao extends NotifyingDao<RadioMeasurement, Integer>
{
	/**
	 * Returns RadioMeasurement entry with latest timestamp
	 */
	RadioMeasurement getLatest() throws SQLException;
}
