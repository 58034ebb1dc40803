package com.avast.android.batterysaver.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * AppItems kept in insertion order, with duplicates dropped by the set. Every access locks the
 * set.
 */
public abstract class AbstractItemGroup extends AbstractScanGroup {

    private final Set<AppItem> items = new LinkedHashSet<>();

    /**
     * Items carrying all bits of flag are left out of the sum.
     */
    @Override
    public long getTotalSize(int flag) {
        long size = 0;
        synchronized (items) {
            for (AppItem item : items) {
                if (!item.hasAllFlags(flag)) {
                    size += item.getTotalSize();
                }
            }
        }
        return size;
    }

    protected void addItem(AppItem item) {
        synchronized (items) {
            items.add(item);
        }
    }

    @Override
    public Set<AppItem> getChildren() {
        synchronized (items) {
            // Returns a copy, so callers can iterate while items are added or removed.
            return new LinkedHashSet<>(items);
        }
    }

    @Override
    public void removeChild(Cacheable child) {
        if (child instanceof AppItem) {
            synchronized (items) {
                items.remove(child);
            }
        }
    }

}
