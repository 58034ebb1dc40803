/*
 * ORMLite DAO for ForegroundState rows. The constructor passes the connection source and entity
 * class to BaseNotifyingDao and lets any SQLException from that setup propagate.
 */
package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.ForegroundState;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ForegroundStateDaoImpl extends BaseNotifyingDao<ForegroundState, Integer> implements ForegroundStateDao {

    public ForegroundStateDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, ForegroundState.class);
    }

}
