package com.avast.android.batterysaver.app.about;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds the about_version and opensource views by id. Both must be present in the inflated layout.
 */
public class AboutActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.about.AboutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.about_version, "field 'mAboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'mAboutVersion'");
    view = finder.a(source, R.id.opensource, "field 'mOpensource'");
    target.openSourceButton = finder.castView(view, R.id.opensource, "field 'mOpensource'");
  }

  /**
   * Drops the view references so the destroyed layout is not kept reachable.
   */
  @Override public void reset(T target) {
    target.aboutVersion = null;
    target.openSourceButton = null;
  }
}
