package com.avast.android.batterysaver.db;

import com.j256.ormlite.dao.Dao;

/**
 * DAO which sends notification messages on Create, Update and Delete operations.
 */
public interface NotifyingDao<T, ID> extends Dao<T, ID> {
    public void addListener(Listener listener);

    public void removeListener(Listener listener);

    /**
     * From BaseNotifyingDao, callbacks arrive on the main thread with rowCount above zero.
     */
    public interface Listener {
        public void onUpdated(int rowCount);

        public void onDeleted(int rowCount);

        public void onCreated(int rowCount);
    }
}
