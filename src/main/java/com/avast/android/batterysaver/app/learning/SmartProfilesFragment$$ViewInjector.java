package com.avast.android.batterysaver.app.learning;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

/**
 * Binds the set-locations and start-learning buttons by view id onto the fragment.
 */
public class SmartProfilesFragment$$ViewInjector<T extends SmartProfilesFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.a((View) finder.a(source, 2131689828, "field 'mSetLocations'"), 2131689828, "field 'mSetLocations'");
      target.setLocationsButton = (android.widget.Button) view;
      view = finder.a((View) finder.a(source, 2131689829, "field 'mStartLearning'"), 2131689829, "field 'mStartLearning'");
      target.startLearningButton = (android.widget.Button) view;
    }

    /**
     * Clears both buttons so the fragment stops referencing views after onDestroyView.
     */
    @Override public void reset(T target) {
      target.setLocationsButton = null;
      target.startLearningButton = null;
    }
  }
