package com.avast.android.cleanercore.scanner;

import com.avast.android.batterysaver.core.AbstractScanGroup;
import com.avast.android.batterysaver.core.CacheGroup;
import com.avast.android.batterysaver.core.CacheItemCollector;
import com.avast.android.batterysaver.core.FilteredCacheCollector;
import com.avast.android.batterysaver.core.LargeFileCollector;
import com.avast.android.batterysaver.core.MediaCacheGroup;
import com.avast.android.batterysaver.core.MediaFileGroup;
import com.avast.android.batterysaver.core.NonSystemItemGroup;
import com.avast.android.batterysaver.core.ResidualDataCollector;
import com.avast.android.batterysaver.core.SharedFoldersGroup;
import com.avast.android.batterysaver.core.ThumbnailsGroup;
import com.avast.android.batterysaver.core.UninstalledAppCollector;
import com.avast.android.batterysaver.core.UnusedApksGroup;

/**
 * Reads sizes through Scanner.getGroup, so disabled types contribute their empty placeholder.
 */
public class ScanSizeEstimator {

	/**
	 * ThumbnailsGroup is disabled by Scanner, so it counts here as an empty instance.
	 */
	public static final Class<? extends AbstractScanGroup>[] PRIORITY_GROUPS = new Class[]{
			LargeFileCollector.class,
			ResidualDataCollector.class,
			UninstalledAppCollector.class,
			ThumbnailsGroup.class,
			UnusedApksGroup.class,
			FilteredCacheCollector.class,
			SharedFoldersGroup.class,
	};

	public static final Class<? extends AbstractScanGroup>[] OTHER_GROUPS = new Class[]{
			NonSystemItemGroup.class,
			CacheItemCollector.class,
			FilteredCacheCollector.class,
			MediaCacheGroup.class,
			MediaFileGroup.class,
			CacheGroup.class,
	};

	private Scanner scanner;

	public ScanSizeEstimator(Scanner scanner) {
		this.scanner = scanner;
	}

	public long estimateGroupSize(Class<? extends AbstractScanGroup> cls, int sizeRatio) {
		// Throws a RuntimeException when the type is neither disabled nor registered.
		return scanner.getGroup(cls).getTotalSize(sizeRatio);
	}

    /**
     * Returns estimated size of the junk in the priority groups.
     *
     * @return size of the junk
     */
	public long estimateTotalSize() {
		long size = 0;
		for (Class<? extends AbstractScanGroup> cls : PRIORITY_GROUPS) {
			// Each priority group is estimated with a size ratio of 4.
			size += estimateGroupSize(cls, 4);
		}
		return size;
	}

}
