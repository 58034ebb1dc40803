package com.avast.android.batterysaver.running.db.dao;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class RunningAppsMeasurementDaoImpl extends BaseNotifyingDao<RunningAppsMeasurement, Integer> implements RunningAppsDao {
    public RunningAppsMeasurementDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, RunningAppsMeasurement.class);
    }

    /**
     * Deletes the oldest rows until at most maxCount remain. For example, 120 rows with maxCount
     * 100 removes the 20 with the lowest timestamps. With maxCount 0, every row goes.
     */
    @Override
    public void trimTo(long maxCount) throws SQLException {
        long count = countOf();

        if (count > maxCount) {
            QueryBuilder<RunningAppsMeasurement, Integer> builder = queryBuilder();
            // The limit must be set together with ascending order, or arbitrary rows would be
            // removed instead of the oldest.
            builder.limit(count - maxCount);
            builder.orderBy(RunningAppsMeasurement.COLUMN_TIMESTAMP, true);
            delete(query(builder.prepare()));
        }
    }

    /**
     * Returns up to count rows, newest first. Fewer rows come back when the table holds fewer than
     * count.
     */
    @Override
    public List<RunningAppsMeasurement> getLatest(long count) throws SQLException {
        QueryBuilder<RunningAppsMeasurement, Integer> builder = queryBuilder();
        builder.limit(count);
        builder.orderBy(RunningAppsMeasurement.COLUMN_TIMESTAMP, false);
        return builder.query();
    }
}
