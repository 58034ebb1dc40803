package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.ServiceLocator;

/**
 * The useful caches that the app's ItemFilter (registered in ServiceLocator) lets the cleanup
 * clean. CacheItemCollector hands each useful cache here first.
 */
public class FilteredCacheCollector extends AbstractTreeGroup implements ItemFilter {

    @Override
    public boolean accept(ScannedCacheItem item) {
        if (item.getFullSize() > 0 && ServiceLocator.getService(ItemFilter.class).accept(item)) {
            addChild(item);
            return true;
        }
        return false;
    }
}
