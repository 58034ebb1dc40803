package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.internal.directorydb.model.UsefulCacheType;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The caches of the installed apps: per app the cache on the storage (VisibleCacheItem), the
 * internal cache (HiddenCacheItem) and each kind of useful cache the folder database names
 * (ScannedCacheItem). A useful cache that the filter accepts goes to the filter instead.
 */
public class CacheItemCollector extends AbstractTreeGroup {

    private ItemFilter filter;

    public void setFilter(ItemFilter filter) {
        this.filter = filter;
    }

    @Override
    public void offerItem(AppItem item) {
        if (item instanceof SimpleAppItem) {
            return;
        }
        addIfNotEmpty(new VisibleCacheItem(item));
        addIfNotEmpty(new HiddenCacheItem(item));

        Map<UsefulCacheType, Set<DirectoryNode>> useful = new LinkedHashMap<UsefulCacheType, Set<DirectoryNode>>();
        if (item.hasDbEntry() && item.getCacheDir() != null) {
            usefulDirs(useful, item.getDbEntry()).add(item.getCacheDir());
        }
        for (DirectoryNode dir : item.getObbDirs()) {
            if (dir.getDbEntry() != null) {
                usefulDirs(useful, dir.getDbEntry()).add(dir);
            }
        }
        for (Map.Entry<UsefulCacheType, Set<DirectoryNode>> entry : useful.entrySet()) {
            ScannedCacheItem cache = new ScannedCacheItem(item, entry.getKey(), entry.getValue());
            if (filter == null || !filter.accept(cache)) {
                addIfNotEmpty(cache);
            }
        }
    }

    private static Set<DirectoryNode> usefulDirs(Map<UsefulCacheType, Set<DirectoryNode>> useful, UsefulCacheType type) {
        Set<DirectoryNode> dirs = useful.get(type);
        if (dirs == null) {
            dirs = new HashSet<DirectoryNode>();
            useful.put(type, dirs);
        }
        return dirs;
    }

    private void addIfNotEmpty(AppCacheItem cache) {
        if (cache.getFullSize() > 0) {
            addChild(cache);
        }
    }
}
