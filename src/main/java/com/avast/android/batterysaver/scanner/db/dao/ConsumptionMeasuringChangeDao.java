package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;

import java.sql.SQLException;

/**
 * All timestamps are Unix seconds stored as int.
 */
public interface ConsumptionMeasuringChangeDao extends NotifyingDao<ConsumptionMeasuringChange, Integer>
{
	/**
	 * Returns ConsumptionMeasuringChange entry with latest timestamp
	 */
	ConsumptionMeasuringChange getLatest() throws SQLException;

	/**
	 * Returns total number of seconds between pairs of START-STOP changes since given timestamp.
	 * @param afterTimestamp Timestamp from which changes are considered
	 */
	int getMeasuringDuration(int afterTimestamp) throws SQLException;

	/**
	 * Returns the nearest `START` change before given timestamp, or the nearest one after it if there is none before
	 * @param timestamp Timestamp close to which the change is searched
	 * @return `START` change nearest to given timestamp
	 */
	ConsumptionMeasuringChange findMeasuringStartNear(int timestamp) throws SQLException;
}
