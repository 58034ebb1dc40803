package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds mManualView and mAutomaticView by id from source, both cast to TextView.
 */
public class ProfileSwitchingModeView$$ViewInjector<T extends com.avast.android.batterysaver.widget.ProfileSwitchingModeView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.a(source, 0x7f0f027f, "field 'mManualView'");
		view = finder.a(view, 0x7f0f027f, "field 'mManualView'");
		target.mManualView = (TextView) view;
		view = (View) finder.a(source, 0x7f0f0280, "field 'mAutomaticView'");
		view = finder.a(view, 0x7f0f0280, "field 'mAutomaticView'");
		target.mAutomaticView = (TextView) view;
	}

	/**
	 * Clears both fields that inject set.
	 */
	@Override public void reset(T target) {
		target.mManualView = null;
		target.mAutomaticView = null;
	}
}
