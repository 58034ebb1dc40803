package com.avast.android.batterysaver.core;

import android.content.ContentValues;

import java.util.concurrent.Callable;

/**
 * Runs one commitValues call on the storage executor. Its fields are nulled afterwards, so a
 * finished task holds no references.
 */
public class CommitTask implements Callable {

	@Override
	public Object call() throws Exception {
		return commit();
	}



	private Ffl2AccountStorage storage;

	private ContentValues values;

	public CommitTask(Ffl2AccountStorage storage, ContentValues values) {
		this.storage = storage;
		this.values = values;
	}

	public Boolean commit() throws Exception {
		final boolean commitValues = storage.commitValues(this.values);
		this.storage = null;
		this.values = null;
		return commitValues;
	}
}
