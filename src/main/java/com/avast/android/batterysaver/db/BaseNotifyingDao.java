package com.avast.android.batterysaver.db;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.support.ConnectionSource;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for DAO which sends notification messages on Create, Update and Delete operations.
 * <p/>
 * Listeners are notified through a Handler on the main thread.
 */
public abstract class BaseNotifyingDao<T, ID> extends BaseDaoImpl<T, ID> implements NotifyingDao<T, ID> {

    /**
     * Weak references, so registering here never keeps a listener alive; cleared entries are
     * pruned on the next dispatch.
     */
    private final List<WeakReference<Listener>> listeners = new ArrayList<>();

    /**
     * Bound to the main looper, so listeners run on the main thread after the DAO call has
     * returned. what is 1 for update, 2 for delete and 3 for create; arg1 is the row count.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Iterator<WeakReference<Listener>> iterator = new ArrayList<>(listeners).iterator();
            while (iterator.hasNext()) {
                WeakReference<Listener> reference = iterator.next();
                Listener listener = reference.get();
                if (listener != null) {
                    // Unknown what values notify nobody, but cleared references are still pruned.
                    switch (msg.what) {
                        case 1:
                            listener.onUpdated(msg.arg1);
                            break;
                        case 2:
                            listener.onDeleted(msg.arg1);
                            break;
                        case 3:
                            listener.onCreated(msg.arg1);
                    }
                } else {
                    // the listener has been garbage collected
                    listeners.remove(reference);
                }
            }
        }
    };

    protected BaseNotifyingDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    @Override
    public void addListener(Listener listener) {
        // Duplicates are kept, so a listener added twice is notified twice per change.
        listeners.add(new WeakReference<>(listener));
    }

    @Override
    public void removeListener(Listener listener) {
        // Removes every entry equal to the listener. A null argument throws NullPointerException.
        Iterator<WeakReference<Listener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (listener.equals(iterator.next().get())) {
                iterator.remove();
            }
        }
    }

    @Override
    public int update(T data) throws SQLException {
        int updated = super.update(data);
        // Zero affected rows sends no message, so listeners only ever see counts of one or more.
        if (updated > 0) {
            handler.obtainMessage(1, updated, 0).sendToTarget();
        }
        return updated;
    }

    @Override
    public int updateId(T data, ID newId) throws SQLException {
        int updated = super.updateId(data, newId);
        if (updated > 0) {
            handler.obtainMessage(1, updated, 0).sendToTarget();
        }
        return updated;
    }

    @Override
    public int update(PreparedUpdate<T> preparedUpdate) throws SQLException {
        int updated = super.update(preparedUpdate);
        if (updated > 0) {
            handler.obtainMessage(1, updated, 0).sendToTarget();
        }
        return updated;
    }

    @Override
    public int delete(T data) throws SQLException {
        int deleted = super.delete(data);
        if (deleted > 0) {
            handler.obtainMessage(2, deleted, 0).sendToTarget();
        }
        return deleted;
    }

    @Override
    public int deleteById(ID id) throws SQLException {
        int deleted = super.deleteById(id);
        if (deleted > 0) {
            handler.obtainMessage(2, deleted, 0).sendToTarget();
        }
        return deleted;
    }

    @Override
    public int delete(PreparedDelete<T> preparedDelete) throws SQLException {
        int deleted = super.delete(preparedDelete);
        if (deleted > 0) {
            handler.obtainMessage(2, deleted, 0).sendToTarget();
        }
        return deleted;
    }

    @Override
    public int delete(Collection<T> datas) throws SQLException {
        // The whole collection produces a single message carrying the total count.
        int deleted = super.delete(datas);
        if (deleted > 0) {
            handler.obtainMessage(2, deleted, 0).sendToTarget();
        }
        return deleted;
    }

    @Override
    public int deleteIds(Collection<ID> ids) throws SQLException {
        int deleted = super.deleteIds(ids);
        if (deleted > 0) {
            handler.obtainMessage(2, deleted, 0).sendToTarget();
        }
        return deleted;
    }

    @Override
    public int create(T data) throws SQLException {
        int created = super.create(data);
        if (created > 0) {
            handler.obtainMessage(3, created, 0).sendToTarget();
        }
        return created;
    }
}
