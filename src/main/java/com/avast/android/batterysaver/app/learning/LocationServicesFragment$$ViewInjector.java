package com.avast.android.batterysaver.app.learning;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

/**
 * Binds the two buttons of the location screen by view id onto the fragment's fields.
 */
public class LocationServicesFragment$$ViewInjector<T extends LocationServicesFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.a((View) finder.a(source, 2131689826, "field 'mLocationCancel'"), 2131689826, "field 'mLocationCancel'");
      target.cancelButton = (android.widget.Button) view;
      view = finder.a((View) finder.a(source, 2131689827, "field 'mLocationTurnOn'"), 2131689827, "field 'mLocationTurnOn'");
      target.turnOnButton = (android.widget.Button) view;
    }

    /**
     * Nulls both buttons. It is called from onDestroyView, after which the click handlers set
     * earlier can no longer reach these fields.
     */
    @Override public void reset(T target) {
      target.cancelButton = null;
      target.turnOnButton = null;
    }
  }
