package com.avast.android.batterysaver.core;

/**
 * The installed apps that have a cache; the group's size is the size of their caches.
 */
public class CacheGroup extends AbstractItemGroup {

    @Override
    public void offerItem(AppItem item) {
        if (!(item instanceof SimpleAppItem) && item.getCacheSize() > 0) {
            addItem(item);
        }
    }

    @Override
    public long getTotalSize(int flag) {
        long size = 0;
        for (AppItem item : getChildren()) {
            if (!item.hasAllFlags(flag) && !item.isExcluded()) {
                size += item.getCacheSize();
            }
        }
        return size;
    }
}
