/*
 * Binds the four stacked app icons and the count badge of the running-apps widget, looking them up
 * from app_4 down to app_1, and nulls all five on unbind. RunningAppsView passes itself as both
 * target and source, so the ids are found among its own inflated children.
 */
package com.avast.android.batterysaver.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

public class RunningAppsView$$ViewBinder<T extends com.avast.android.batterysaver.widget.RunningAppsView> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The lookups are independent, so their order does not matter; a missing id fails right
		// away.
		view = finder.findRequiredView(source, R.id.app_4, "field 'mApp4'");
		target.mApp4 = finder.castView(view, R.id.app_4, "field 'mApp4'");
		view = finder.findRequiredView(source, R.id.app_3, "field 'mApp3'");
		target.mApp3 = finder.castView(view, R.id.app_3, "field 'mApp3'");
		view = finder.findRequiredView(source, R.id.app_2, "field 'mApp2'");
		target.mApp2 = finder.castView(view, R.id.app_2, "field 'mApp2'");
		view = finder.findRequiredView(source, R.id.app_1, "field 'mApp1'");
		target.mApp1 = finder.castView(view, R.id.app_1, "field 'mApp1'");
		view = finder.findRequiredView(source, R.id.app_count, "field 'mAppCount'");
		target.mAppCount = finder.castView(view, R.id.app_count, "field 'mAppCount'");
	}

	@Override public void unbind(T target) {
		target.mApp4 = null;
		target.mApp3 = null;
		target.mApp2 = null;
		target.mApp1 = null;
		target.mAppCount = null;
	}
}
