package com.avast.android.batterysaver.app.apps;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlay;

/**
 * Binds the overlay by id. A missing view, or one of another type, fails at bind time.
 */
public class AppsKillFragment_ViewBinding implements Unbinder {
  private AppsKillFragment target;

  public AppsKillFragment_ViewBinding(AppsKillFragment target, View source) {
    this.target = target;

    target.mAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.animation_overlay_view, "field 'mAnimationView'", ForceStopAppsAnimationOverlay.class);
  }

  @Override
  public void unbind() {
    AppsKillFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.mAnimationView = null;
  }
}
