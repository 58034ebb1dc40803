package com.avast.android.batterysaver.core;

import java.util.Collection;

public interface Cacheable {
	public String getId();

	public String getPath();

	public Collection<DirectoryNode> getDirectories();

	/**
	 * Excluded parts count 0 here, while getFullSize counts everything.
	 */
	public long getTotalSize();

	public long getFullSize();

	public void setExcluded(boolean excluded);

	public boolean hasAllFlags(int flags);
}
