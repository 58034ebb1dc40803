package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds mToggle and mSubtitle by id from source, cast to CompoundButton and TextView.
 */
public class ProfileDetectedAutoModeRow$$ViewInjector<T extends com.avast.android.batterysaver.widget.ProfileDetectedAutoModeRow> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.a(source, 0x7f0f0233, "field 'mToggle'");
		view = finder.a(view, 0x7f0f0233, "field 'mToggle'");
		target.mToggle = (CompoundButton) view;
		view = (View) finder.a(source, 0x7f0f0234, "field 'mSubtitle'");
		view = finder.a(view, 0x7f0f0234, "field 'mSubtitle'");
		target.mSubtitle = (TextView) view;
	}

	/**
	 * Clears both fields that inject set.
	 */
	@Override public void reset(T target) {
		target.mToggle = null;
		target.mSubtitle = null;
	}
}
