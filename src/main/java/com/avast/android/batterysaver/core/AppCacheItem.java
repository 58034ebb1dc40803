package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Cache of one app: a set of directory nodes that belong to the app (its resource). Sizes are the
 * sums of the nodes; the path lists the nodes that the cleaner may delete.
 */
public class AppCacheItem extends AbstractStorageItem {

    private final AppItem app;

    private final Set<DirectoryNode> dirs = new LinkedHashSet<DirectoryNode>();

    public AppCacheItem(AppItem app) {
        this.app = app;
    }

    protected void addItem(DirectoryNode dir) {
        dirs.add(dir);
    }

    /**
     * The app the cache belongs to.
     */
    public AppItem getResource() {
        return app;
    }

    @Override
    public String getId() {
        return app.getPackageName();
    }

    public CharSequence getLabel() {
        return app.getLabel();
    }

    public Set<DirectoryNode> getAllDirs() {
        return dirs;
    }

    @Override
    public Collection<DirectoryNode> getDirectories() {
        return getAllDirs();
    }

    @Override
    public String getPath() {
        Set<DirectoryNode> all = getAllDirs();
        String[] paths = new String[all.size()];
        int i = 0;
        for (DirectoryNode dir : all) {
            paths[i++] = dir.getPath();
        }
        return TextUtils.join(File.pathSeparator, paths);
    }

    @Override
    public long getTotalSize() {
        if (isExcluded()) {
            return 0;
        }
        long size = 0;
        for (DirectoryNode dir : dirs) {
            size += dir.getTotalSize();
        }
        return size;
    }

    @Override
    public long getFullSize() {
        long size = 0;
        for (DirectoryNode dir : dirs) {
            size += dir.getFullSize();
        }
        return size;
    }

    @Override
    public void setExcluded(boolean excluded) {
        super.setExcluded(excluded);
        for (DirectoryNode dir : dirs) {
            dir.setExcluded(excluded);
        }
    }
}
