/*
 * Binds FeedFragment's mFeedView to the feed_container view found under the given root, and sets
 * it back to null on unbind.
 */
package com.avast.android.batterysaver.feed;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.feed.ui.FeedView;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.mFeedView = ViewFinder.findViewAsType(source, R.id.feed_container, "field 'mFeedView'", FeedView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedView = null;
  }
}
