package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.scanner.FileExtensions;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

/**
 * A single file under a directory node. Its length is read from disk once and then cached.
 */
public class FileEntry extends AbstractStorageItem implements CacheNode {

	private final File file;

	private final DirectoryNode parentDir;

	private final String absolutePath;

	private final String extension;

	private long cachedSize = -1;

	private long extraSize = -1;

	public FileEntry(File f, DirectoryNode parentDir) {
		this.file = f;
		// getPath depends only on file, so calling it before parentDir is set is fine.
		this.absolutePath = getPath();

		this.parentDir = parentDir;
		this.extension = FileExtensions.getExtension(getName());
	}

	@Override
	public String getId() {
		return absolutePath;
	}

	public String getName() {
		return file.getName();
	}

	public DirectoryNode getParentDir() {
		return parentDir;
	}

	public File getFile() {
		return file;
	}

	@Override
	public String getPath() {
		return file.getAbsolutePath();
	}

	@Override
	public Collection<DirectoryNode> getDirectories() {
		return Collections.emptySet();
	}

	public boolean extensionEquals(String filename) {
		return filename.equalsIgnoreCase(extension);
	}

	public boolean extensionMatchesAny(String[]... fileNamesArr) {
		boolean found = false;

		for (String[] fileNames : fileNamesArr) {
			if (extensionMatches(fileNames)) {
				found = true;
				break;
			}
		}

		return found;
	}

	public boolean extensionMatches(String[] fileNames) {
		boolean found = false;
		for (String name : fileNames) {
			if (name.equalsIgnoreCase(extension)) {
				found = true;
				break;
			}
		}

		return found;
	}

	@Override
	public long getTotalSize() {
		return isExcluded() || (parentDir != null && parentDir.isExcluded()) ? 0 : getFullSize();
	}

	@Override
	public long getFullSize() {
		// Only the first call reads the disk; later changes to the file are not seen.
		if (cachedSize < 0) {
			cachedSize = file.length();
		}
		return cachedSize;
	}

	@Override
	public boolean isExcluded() {
		return super.isExcluded() || (parentDir != null && parentDir.isExcluded());
	}

	public boolean isInHiddenDir() {
		return (getParentDir() != null && getParentDir().isHiddenInherited());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FileEntry)) {
			return false;
		}

		FileEntry that = (FileEntry) o;
		return file.equals(that.file);
	}

	@Override
	public int hashCode() {
		return file.hashCode();
	}
}
