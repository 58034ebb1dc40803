package com.avast.android.cleanercore.scanner;

import com.avast.android.batterysaver.core.AbstractScanGroup;
import com.avast.android.batterysaver.core.CacheGroup;
import com.avast.android.batterysaver.core.CacheItemCollector;
import com.avast.android.batterysaver.core.FilteredCacheCollector;
import com.avast.android.batterysaver.core.LargeFileCollector;
import com.avast.android.batterysaver.core.MediaCacheGroup;
import com.avast.android.batterysaver.core.MediaFileGroup;
import com.avast.android.batterysaver.core.NonSystemItemGroup;
import com.avast.android.batterysaver.core.PendingItemGroup;
import com.avast.android.batterysaver.core.ResidualDataCollector;
import com.avast.android.batterysaver.core.SharedFoldersGroup;
import com.avast.android.batterysaver.core.ThumbnailsGroup;
import com.avast.android.batterysaver.core.UninstalledAppCollector;
import com.avast.android.batterysaver.core.UnusedApksGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registered by Scanner when no other ScanConfig is registered.
 */
public class DefaultScanConfig implements ScanConfig {

    @Override
    public List<AbstractScanGroup> getGroups() {
        List<AbstractScanGroup> result = new ArrayList<AbstractScanGroup>();

        result.add(new UnusedApksGroup());
        result.add(new LargeFileCollector());
        result.add(new ResidualDataCollector());
        result.add(new SharedFoldersGroup());
        result.add(new UninstalledAppCollector());
        result.add(new NonSystemItemGroup());
        result.add(new PendingItemGroup());

        // Scanner disables this group right after registering it.
        result.add(new ThumbnailsGroup());

        result.add(new CacheGroup());

        result.add(new MediaFileGroup());
        result.add(new MediaCacheGroup());

        CacheItemCollector cacheCollector = new CacheItemCollector();
        FilteredCacheCollector filteredCacheCollector = new FilteredCacheCollector();
        // The cache collector uses the filtered collector as its filter, and both are registered
        // as groups.
        cacheCollector.setFilter(filteredCacheCollector);
        result.add(cacheCollector);
        result.add(filteredCacheCollector);
        return result;
    }

    @Override
    public long getSizeLimit() {
        // 262,144 bytes. An app cache at or above this records a big-junk date.
        return 256 * 1024; // 256 kilobytes
    }

    @Override
    public long getCutoffTime() {
        return calculateCutoffTime();
    }

    private static long calculateCutoffTime() {
        Calendar cal = Calendar.getInstance();
        // Two weeks before the current time, computed on each call.
        cal.add(Calendar.WEEK_OF_YEAR, -2);
        return cal.getTimeInMillis();
    }
}
