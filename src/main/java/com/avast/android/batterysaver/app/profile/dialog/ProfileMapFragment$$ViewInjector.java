package com.avast.android.batterysaver.app.profile.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

/**
 * Binds the map screen's views onto the fragment's fields. Each id must exist in the layout, or
 * injection fails at that id.
 */
public class ProfileMapFragment$$ViewInjector<T extends ProfileMapFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131689809, "field 'mProfileLocationAddress'");
		target.addressView = (AutoCompleteTextView) finder.castView(view, 2131689809, "field 'mProfileLocationAddress'");
		view = finder.findRequiredView(source, 2131689810, "field 'mProfileLocationAddressClear'");
		target.addressClearButton = view;
		view = finder.findRequiredView(source, 2131689811, "field 'mProfileLocationMapContainer'");
		target.mapContainer = (FrameLayout) finder.castView(view, 2131689811, "field 'mProfileLocationMapContainer'");
		view = finder.findRequiredView(source, 2131689813, "field 'mProfileLocationMapBackground'");
		target.mapBackground = view;
		view = finder.findRequiredView(source, 2131689812, "field 'mProfileLocationMap'");
		target.mapView = (MapView) finder.castView(view, 2131689812, "field 'mProfileLocationMap'");
	}

	/**
	 * Also nulls mapView, which onDestroyView has already set to null before it resets the views.
	 */
	@Override public void reset(T target) {
		target.addressView = null;
		target.addressClearButton = null;
		target.mapContainer = null;
		target.mapBackground = null;
		target.mapView = null;
	}
}
