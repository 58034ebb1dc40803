package com.avast.android.batterysaver.stats.dao;

import com.avast.android.batterysaver.stats.model.Stat;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public interface StatDao extends Dao<Stat, Integer> {

    /**
     * Returns stats whose timestamp is at or after now minus windowMillis milliseconds.
     */
    List<Stat> getStatsSince(long windowMillis) throws SQLException;
}
