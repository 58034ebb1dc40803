package com.avast.android.batterysaver.core;

public class VisibleCacheItem extends AppCacheItem {

	public VisibleCacheItem(AppItem item) {
		super(item);

		for (DirectoryNode dir : item.getCacheDirs()) {
			addItem(dir);
		}

		// With a db entry the app cache dir is left out. getCacheDir may scan it here.
		if (!item.hasDbEntry() && item.getCacheDir() != null) {
			addItem(item.getCacheDir());
		}
	}

	@Override
	public String getId() {
		return "VisibleCacheItem_" + super.getId();
	}
}
