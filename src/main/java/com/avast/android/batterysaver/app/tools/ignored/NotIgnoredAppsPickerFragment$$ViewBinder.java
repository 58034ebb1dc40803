/*
 * Copies the picker fragment's recycler, progress and empty views from an inflated layout into its
 * fields, and clears them again. The bind step must run before the fragment touches those views,
 * and unbind drops the references.
 */
package com.avast.android.batterysaver.app.tools.ignored;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

public class NotIgnoredAppsPickerFragment$$ViewBinder<T extends NotIgnoredAppsPickerFragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails at once when an id is absent, so a layout missing any of these three
	 * ids stops binding here instead of leaving a null field.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.app_picker_recycler, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.app_picker_recycler, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.app_picker_progress, "field 'mProgressView'");
		target.mProgressView = view;
		view = finder.findRequiredView(source, R.id.app_picker_empty, "field 'mEmptyView'");
		target.mEmptyView = view;
	}

	@Override public void unbind(T target) {
		target.mRecyclerView = null;
		target.mProgressView = null;
		target.mEmptyView = null;
	}
}
