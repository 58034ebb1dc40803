package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.internal.directorydb.model.UsefulCacheType;
import com.avast.android.cleanercore.scanner.Scanner;

import java.util.Set;

public class ScannedCacheItem extends AppCacheItem {

	/**
	 * Must be non-null: getName2 and getLabel dereference it.
	 */
	private final UsefulCacheType dbEntry2;

	public ScannedCacheItem(AppItem item, UsefulCacheType dbEntry, Set<DirectoryNode> dirs) {
		super(item);

		dbEntry2 = dbEntry;

		for (DirectoryNode dir : dirs) {
			addItem(dir);
		}
	}

	@Override
	public String getName2() {
		// The db entry id suffix keeps names distinct for items of the same app.
		return (super.getName2() + "-" + dbEntry2.getId());
	}

	@Override
	public CharSequence getLabel() {
		return (dbEntry2.getLabel(Scanner.getContext()));
	}
}
