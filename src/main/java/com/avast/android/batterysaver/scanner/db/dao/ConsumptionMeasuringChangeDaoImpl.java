package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for start/stop changes of consumption measuring. Timestamps are compared with wall-clock
 * seconds, so they are seconds, not millis.
 */
public class ConsumptionMeasuringChangeDaoImpl extends BaseNotifyingDao<ConsumptionMeasuringChange, Integer> implements ConsumptionMeasuringChangeDao
{
	public ConsumptionMeasuringChangeDaoImpl(ConnectionSource cs) throws SQLException
	{
		super(cs, ConsumptionMeasuringChange.class);
	}

	@Override
	public ConsumptionMeasuringChange getLatest() throws SQLException
	{
		return queryFirstOrdered(false);
	}

	/**
	 * ascending=true gives the oldest row, false the newest. Returns null on an empty table.
	 */
	private ConsumptionMeasuringChange queryFirstOrdered(boolean ascending) throws SQLException
	{
		QueryBuilder<ConsumptionMeasuringChange, Integer> qb = queryBuilder();
		qb.orderBy(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, ascending);
		return qb.queryForFirst();
	}

	@Override
	public int getMeasuringDuration(int afterTimestamp) throws SQLException
	{
		final int now = (int) (System.currentTimeMillis() / 1000L);

		QueryBuilder<ConsumptionMeasuringChange, Integer> qb = queryBuilder();
		qb.orderBy(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, true);
		qb.where().ge(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, afterTimestamp);
		List<ConsumptionMeasuringChange> changes = qb.query();

		int duration = 0;
		// 0 means no open start. A start stamped 0 therefore never opens an interval.
		int start = 0;

		// If the first change is a 'stop', measuring was already running at the given timestamp
		if (!changes.isEmpty()) {
			ConsumptionMeasuringChange firstChange = changes.get(0);
			if (!firstChange.isMeasuringStart() && firstChange.getTimestamp() > afterTimestamp) {
				duration += (firstChange.getTimestamp() - afterTimestamp);
			}
		}

		for (ConsumptionMeasuringChange change : changes) {
			if (change.isMeasuringStart()) {
				// After a start, later starts are ignored until a stop, so the first start of a
				// run counts.
				if (start == 0) {
					start = change.getTimestamp();
				}
			}
			else {
				// A stop with no open start adds nothing. This includes the first stop, which was
				// already counted above.
				if (start != 0) {
					duration += (change.getTimestamp() - start);
					start = 0;
				}
			}
		}

		// If the last 'start' has no matching 'stop', measuring is still running until now
		if (start != 0) {
			duration += (now - start);
		}

		return duration;
	}

	@Override
	public ConsumptionMeasuringChange findMeasuringStartNear(int timestamp) throws SQLException
	{
		// Try to find closest 'start' before the timestamp given
		QueryBuilder<ConsumptionMeasuringChange, Integer> qb = queryBuilder();
		// le makes a start exactly at timestamp count as "before".
		qb.where().le(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, timestamp).and().eq(ConsumptionMeasuringChange.COLUMN_MEASURING_START, true);
		qb.orderBy(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, false);

		ConsumptionMeasuringChange result = qb.queryForFirst();
		if (result == null) {
			// If no such 'start' found, find closest 'start' after the timestamp given
			qb = queryBuilder();
			qb.where().ge(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, timestamp).and().eq(ConsumptionMeasuringChange.COLUMN_MEASURING_START, true);
			qb.orderBy(ConsumptionMeasuringChange.COLUMN_TIMESTAMP, true);
			// Still null when no start change exists at all.
			result = qb.queryForFirst();
		}

		return result;
	}
}
