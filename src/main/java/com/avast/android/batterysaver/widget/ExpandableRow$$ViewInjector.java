package com.avast.android.batterysaver.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the six ExpandableRow fields from views found in source by id. Each result is cast to the
 * field's type, so a view of another type throws ClassCastException.
 */
public class ExpandableRow$$ViewInjector<T extends com.avast.android.batterysaver.widget.ExpandableRow> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.a(source, 0x7f0f021a, "field 'mInternalContainer'");
		view = finder.a(view, 0x7f0f021a, "field 'mInternalContainer'");
		target.mInternalContainer = (ViewGroup) view;
		view = (View) finder.a(source, 0x7f0f021b, "field 'mIconImageView'");
		view = finder.a(view, 0x7f0f021b, "field 'mIconImageView'");
		target.mIconImageView = (ImageView) view;
		view = (View) finder.a(source, 0x7f0f021c, "field 'mTitle'");
		view = finder.a(view, 0x7f0f021c, "field 'mTitle'");
		target.mTitle = (TextView) view;
		view = (View) finder.a(source, 0x7f0f021d, "field 'mSubtitle'");
		view = finder.a(view, 0x7f0f021d, "field 'mSubtitle'");
		target.mSubtitle = (TextView) view;
		view = (View) finder.a(source, 0x7f0f021e, "field 'mHintIcon'");
		// mHintIcon is declared as View, so it needs no cast.
		target.mHintIcon = view;
		view = (View) finder.a(source, 0x7f0f021f, "field 'mExpandableContainer'");
		view = finder.a(view, 0x7f0f021f, "field 'mExpandableContainer'");
		target.mExpandableContainer = (ViewGroup) view;
	}

	/**
	 * Nulls every field that inject set.
	 */
	@Override public void reset(T target) {
		target.mInternalContainer = null;
		target.mIconImageView = null;
		target.mTitle = null;
		target.mSubtitle = null;
		target.mHintIcon = null;
		target.mExpandableContainer = null;
	}
}
