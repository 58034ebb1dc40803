package com.avast.android.batterysaver.app.profile;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds each holder field to its child view by id. findRequiredView fails when a view is missing,
 * and the field name in each call goes into that failure message.
 */
public class ProfileListRowViewHolder$$ViewInjector<T extends com.avast.android.batterysaver.app.profile.ProfileListRowViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131690042, "field 'title'");
    target.title = finder.castView(view, 2131690042, "field 'title'");
    view = finder.findRequiredView(source, 2131690043, "field 'subtitle'");
    target.subtitle = finder.castView(view, 2131690043, "field 'subtitle'");
    view = finder.findRequiredView(source, 2131690039, "field 'iconChecked'");
    target.iconChecked = finder.castView(view, 2131690039, "field 'iconChecked'");
    view = finder.findRequiredView(source, 2131690040, "field 'iconCheckedTmp'");
    target.iconCheckedTmp = finder.castView(view, 2131690040, "field 'iconCheckedTmp'");
    view = finder.findRequiredView(source, 2131690037, "field 'textContainer'");
    target.textContainer = finder.castView(view, 2131690037, "field 'textContainer'");
    view = finder.findRequiredView(source, 2131690044, "field 'iconSettings'");
    target.iconSettings = finder.castView(view, 2131690044, "field 'iconSettings'");
    view = finder.findRequiredView(source, 2131690041, "field 'titleContainer'");
    target.titleContainer = finder.castView(view, 2131690041, "field 'titleContainer'");
  }

  /**
   * Clears all seven view references so the holder no longer holds the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.subtitle = null;
    target.iconChecked = null;
    target.iconCheckedTmp = null;
    target.textContainer = null;
    target.iconSettings = null;
    target.titleContainer = null;
  }
}
