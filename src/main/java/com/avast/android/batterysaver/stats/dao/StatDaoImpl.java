package com.avast.android.batterysaver.stats.dao;

import com.avast.android.batterysaver.stats.model.Stat;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class StatDaoImpl extends BaseDaoImpl<Stat, Integer> implements StatDao {

    public StatDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Stat.class);
    }

    /**
     * The argument is a window length in milliseconds, not a timestamp. For example, 86400000
     * returns rows stamped within the last 24 hours, the cutoff included.
     */
    @Override
    public List<Stat> getStatsSince(long windowMillis) throws SQLException {
        final QueryBuilder<Stat, Integer> queryBuilder = queryBuilder();
        final Where<Stat, Integer> where = queryBuilder.where();

        where.ge(Stat.COLUMN_TIMESTAMP, System.currentTimeMillis() - windowMillis);

        return queryBuilder.query();
    }
}
