package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * DAO for RadioMeasurement rows, built by ORMLite from the daoClass attribute.
 */
public class RadioMeasurementDaoImpl extends BaseNotifyingDao<RadioMeasurement, Integer> implements RadioMeasurementDao
{
	public RadioMeasurementDaoImpl(ConnectionSource cs) throws SQLException
	{
		super(cs, RadioMeasurement.class);
	}

	@Override
	public RadioMeasurement getLatest() throws SQLException
	{
		return queryFirstOrdered(false);
	}

	/**
	 * ascending=true gives the earliest row, false the latest. Returns null on an empty table.
	 */
	private RadioMeasurement queryFirstOrdered(boolean ascending) throws SQLException
	{
		QueryBuilder<RadioMeasurement, Integer> qb = queryBuilder();
		qb.orderBy(RadioMeasurement.COLUMN_TIMESTAMP, ascending);
		return qb.queryForFirst();
	}
}
