package com.avast.android.batterysaver.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;

public abstract class BaseNotifyingDao<T, ID> extends BaseDaoImpl<T, ID> implements NotifyingDao<T, ID> {

    protected BaseNotifyingDao() {
        // Hands BaseDaoImpl a null data class; nothing else is configured here.
        super(null);
    }

}
