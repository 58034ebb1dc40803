package com.avast.android.batterysaver.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Cache item built on the app's internal cache root, which exposes no directories.
 */
public class HiddenCacheItem extends AppCacheItem {

	@Override
	public Collection getDirectories() {
		return (getAllDirs());
	}

	public HiddenCacheItem(AppItem item) {
		super(item);
		addItem(item.getCacheRoot());
	}

	@Override
	public Set<DirectoryNode> getAllDirs() {
		return Collections.emptySet();
	}

	@Override
	public String getId() {
		return "HiddenCacheItem_" + super.getId();
	}
}
