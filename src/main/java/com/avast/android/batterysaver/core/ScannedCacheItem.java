package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.internal.directorydb.model.UsefulCacheType;
import com.avast.android.cleanercore.scanner.Scanner;

import java.util.Set;

public class ScannedCacheItem extends AppCacheItem {

	/**
	 * Must be non-null: getId and getLabel dereference it.
	 */
	private final UsefulCacheType dbEntry;

	public ScannedCacheItem(AppItem item, UsefulCacheType dbEntry, Set<DirectoryNode> dirs) {
		super(item);

		this.dbEntry = dbEntry;

		for (DirectoryNode dir : dirs) {
			addItem(dir);
		}
	}

	@Override
	public String getId() {
		// The db entry id suffix keeps names distinct for items of the same app.
		return (super.getId() + "-" + dbEntry.getId());
	}

	@Override
	public CharSequence getLabel() {
		return (dbEntry.getLabel(Scanner.getContext()));
	}
}
