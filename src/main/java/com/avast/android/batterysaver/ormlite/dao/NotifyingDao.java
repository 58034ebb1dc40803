package com.avast.android.batterysaver.ormlite.dao;

import com.j256.ormlite.dao.Dao;

/**
 * DAO type implemented by {@link BaseNotifyingDao}.
 */
public interface NotifyingDao<T, ID> extends Dao<T, ID> {
}
