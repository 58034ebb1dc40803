package com.avast.android.batterysaver.core;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.avast.android.feed.FeedResources;

/**
 * Collection of utility methods for memory analysis and manipulation.
 */
public class MemoryUtils {

	/**
	 * Gets recommended size of the Picasso memory cache, based on the memory class of the device and the
	 * largeHeap flag of the manifest.
	 *
	 * @param context application context
	 *
	 * @return recommended memory cache size in bytes
	 */
	public static int getCacheSizeBytes(Context context) {
		ActivityManager activityManager = getSystemServiceTyped(context, Context.ACTIVITY_SERVICE);
		// With largeHeap set in the manifest, the large memory class replaces the normal one as
		// the base.
		boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
		int memoryClass = activityManager.getMemoryClass();
		int Mb = 1048576;
		if (largeHeap) {
			memoryClass = LargeMemoryHelper.getLargeMemoryClassMb(activityManager);
		}
		// With base 1 and pbase 1, the raw fraction from resources is returned.
		final float fraction = context.getResources()
				.getFraction(FeedResources.fraction.feed_picasso_ram, 1, 1);
		// For example, 64 MB × 1048576 × 0.15 gives 10066329 bytes.
		return (int) (memoryClass * Mb * fraction);
	}

	/**
	 * The cast is unchecked. The caller must ask for the type that matches serviceName, or a
	 * ClassCastException occurs at the assignment.
	 */
	private static <T> T getSystemServiceTyped(Context context, String serviceName) {
		@SuppressWarnings("unchecked")
		T service = (T) context.getSystemService(serviceName);
		return service;
	}

	@TargetApi(11)
	private static class LargeMemoryHelper {

		static int getLargeMemoryClassMb(ActivityManager activityManager) {
			return activityManager.getLargeMemoryClass();
		}
	}
}
