/*
 * Binds the loading screen's header, sub-label and progress view to the fragment's fields by id,
 * through the finder, and sets those fields back to null on unbind. Each lookup uses
 * findRequiredView, and the description string names the field in any error the finder raises for
 * a missing view.
 */
package com.avast.android.batterysaver.feed;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

public class ProfileLoadAnimationFragment$$ViewBinder<T extends com.avast.android.batterysaver.feed.ProfileLoadAnimationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_loading_header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.profile_loading_header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.profile_loading_sublabel, "field 'mSubLabel'");
    target.mSubLabel = finder.castView(view, R.id.profile_loading_sublabel, "field 'mSubLabel'");
    view = finder.findRequiredView(source, R.id.profile_loading_progress_view, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.profile_loading_progress_view, "field 'mProgressView'");
  }

  /**
   * Clears only the three bound fields, so the fragment holds no references to its views after its
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mHeader = null;
    target.mSubLabel = null;
    target.mProgressView = null;
  }
}
