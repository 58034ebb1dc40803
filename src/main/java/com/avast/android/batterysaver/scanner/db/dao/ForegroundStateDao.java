/*
 * DAO type for ForegroundState rows with Integer ids, adding nothing beyond NotifyingDao.
 */
package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.ForegroundState;

public interface ForegroundStateDao extends NotifyingDao<ForegroundState, Integer> {
}
