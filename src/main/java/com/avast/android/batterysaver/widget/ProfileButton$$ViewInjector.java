package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the four ProfileButton fields by id from source; the text fields are cast to TextView.
 */
public class ProfileButton$$ViewInjector<T extends com.avast.android.batterysaver.widget.ProfileButton> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.a(source, 0x7f0f0273, "field 'mButtonContainer'");
		// mButtonContainer is a plain View, so no cast is needed.
		target.mButtonContainer = view;
		view = (View) finder.a(source, 0x7f0f0274, "field 'mTitle'");
		view = finder.a(view, 0x7f0f0274, "field 'mTitle'");
		target.mTitle = (TextView) view;
		view = (View) finder.a(source, 0x7f0f0275, "field 'mSubtitle'");
		view = finder.a(view, 0x7f0f0275, "field 'mSubtitle'");
		target.mSubtitle = (TextView) view;
		view = (View) finder.a(source, 0x7f0f0276, "field 'mModeView'");
		view = finder.a(view, 0x7f0f0276, "field 'mModeView'");
		target.mModeView = (TextView) view;
	}

	/**
	 * Clears every field that inject set.
	 */
	@Override public void reset(T target) {
		target.mButtonContainer = null;
		target.mTitle = null;
		target.mSubtitle = null;
		target.mModeView = null;
	}
}
