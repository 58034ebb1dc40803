package com.avast.android.batterysaver.core;

import android.os.Build;

/**
 * Files of 50 MB and more. They are the user's own data: shown, but kept by the automatic cleanup
 * (FLAG_KEEP).
 */
public class LargeFileCollector extends AbstractTreeGroup {

    public static final long MIN_SIZE = 50L * 1024 * 1024;

    /**
     * Before Android 6.0 an app may clear the caches of all other apps (SegmentManager does so).
     */
    public static boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    @Override
    public void offerChild(Cacheable child) {
        if (child instanceof FileEntry && child.getFullSize() >= MIN_SIZE) {
            ((FileEntry) child).addFlags(AbstractStorageItem.FLAG_KEEP);
            addChild(child);
        }
    }
}
