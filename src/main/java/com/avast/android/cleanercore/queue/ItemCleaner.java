package com.avast.android.cleanercore.queue;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.AppItem;
import com.avast.android.batterysaver.core.ApkInfoProvider;
import com.avast.android.batterysaver.core.Cacheable;
import com.avast.android.batterysaver.core.DirectoryNode;
import com.avast.android.batterysaver.core.FileDeleter;
import com.avast.android.batterysaver.core.FileFactories;
import com.avast.android.batterysaver.core.ScannedCacheItem;
import com.avast.android.cleanercore.scanner.Scanner;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class ItemCleaner implements QueueItemProcessor<Cacheable> {

    @Override
    public void process(Cacheable cacheable) {
        // Resources are released before any path of the item is deleted.
        releaseResources(cacheable);

        if (cacheable instanceof AppItem) {
            final AppItem appItem = (AppItem) cacheable;
            cleanPaths(cacheable.getPath(), appItem.getExcludedDirs());
        } else {
            cleanPaths(cacheable.getPath(), null);
        }

        eu.inmite.android.fw.ServiceLocator.getService(Scanner.class).dispatchResult(cacheable);
    }

    private void releaseResources(Cacheable cacheable) {
        if (cacheable instanceof ScannedCacheItem) {
            eu.inmite.android.fw.ServiceLocator.getService(ApkInfoProvider.class).release(((ScannedCacheItem) cacheable).getResource());
        }
    }

    /**
     * Deletes each path in a separator-joined list. It returns false if any deletion reports
     * failure; a null exclude means nothing is excluded.
     */
    public boolean cleanPaths(String rawPath, Set<DirectoryNode> exclude) {
        Set<File> discardedFound = new HashSet<File>();
        
        if(exclude!=null) {
            for (DirectoryNode dir : exclude) discardedFound.add(FileFactories.create(dir.getPath())); 
        }
        
        boolean removed = true;

        String[] paths = splitPaths(rawPath);
        for (String path : paths) {
            // Yields between paths so other threads get a chance to run during long cleanups.
            Thread.yield();
            // Paths under /data/ are never deleted here and do not affect the result.
            if (!path.startsWith("/data/")) {
                removed &= FileDeleter.deleteWithExclude(FileFactories.create(path), discardedFound);
            }
        }

        return removed;
    }

    public String[] splitPaths(String paths) {
        // Android's File.pathSeparator is ':', so "/a:/b" splits into "/a" and "/b".
        return TextUtils.split(paths, File.pathSeparator);
    }

}
