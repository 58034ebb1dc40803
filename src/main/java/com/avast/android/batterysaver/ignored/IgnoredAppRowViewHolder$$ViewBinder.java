/*
 * Fills an ignored-app row holder's remove, icon and label fields from its item view, and nulls
 * them on unbind. castView converts each found view to the declared field type, TextView or
 * ImageView.
 */
package com.avast.android.batterysaver.ignored;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

public class IgnoredAppRowViewHolder$$ViewBinder<T extends com.avast.android.batterysaver.ignored.IgnoredAppRowViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a row layout lacking any of these ids fails at bind time
		// instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.row_ignored_app_remove, "field 'remove'");
		target.remove = finder.castView(view, R.id.row_ignored_app_remove, "field 'remove'");
		view = finder.findRequiredView(source, R.id.row_ignored_app_icon, "field 'icon'");
		target.icon = finder.castView(view, R.id.row_ignored_app_icon, "field 'icon'");
		view = finder.findRequiredView(source, R.id.row_ignored_app_label, "field 'label'");
		target.label = finder.castView(view, R.id.row_ignored_app_label, "field 'label'");
	}

	@Override public void unbind(T target) {
		target.remove = null;
		target.icon = null;
		target.label = null;
	}
}
