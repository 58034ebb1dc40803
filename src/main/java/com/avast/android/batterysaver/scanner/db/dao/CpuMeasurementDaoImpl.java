package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * DAO for CpuMeasurement rows, built by ORMLite from the daoClass attribute.
 */
public class CpuMeasurementDaoImpl extends BaseNotifyingDao<CpuMeasurement, Integer> implements CpuMeasurementDao
{
	public CpuMeasurementDaoImpl(ConnectionSource cs) throws SQLException
	{
		super(cs, CpuMeasurement.class);
	}

	@Override
	public CpuMeasurement getLatest() throws SQLException
	{
		return queryFirstOrdered(false);
	}

	/**
	 * ascending=true gives the earliest row, false the latest. Returns null on an empty table.
	 * Rows sharing a timestamp come back in no fixed order.
	 */
	private CpuMeasurement queryFirstOrdered(boolean ascending) throws SQLException
	{
		QueryBuilder<CpuMeasurement, Integer> qb = queryBuilder();
		qb.orderBy(CpuMeasurement.COLUMN_TIMESTAMP, ascending);
		return qb.queryForFirst();
	}
}
