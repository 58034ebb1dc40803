package com.avast.android.batterysaver.forcestop.overlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.IndeterminateProgressView;
import com.avast.android.batterysaver.view.ProgressGaugeView;
import com.avast.android.batterysaver.view.TaskKillerAnimationView;

/**
 * Assigns the overlay's bound view fields and lists from the given source view.
 */
public class ForceStopAppsAnimationOverlay_ViewBinding implements Unbinder {
  private ForceStopAppsAnimationOverlay target;

  public ForceStopAppsAnimationOverlay_ViewBinding(ForceStopAppsAnimationOverlay target,
      View source) {
    this.target = target;

    // initViews uses these fields right after binding, so each id must be present in the inflated
    // overlay layout.
    target.mCancelButton = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_cancel, "field 'mCancelButton'", ImageView.class);
    target.mTaskKillerAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_task_killer_animation_view, "field 'mTaskKillerAnimationView'", TaskKillerAnimationView.class);
    target.mIndeterminateProgressView = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_indeterminate_progress_view, "field 'mIndeterminateProgressView'", IndeterminateProgressView.class);
    target.mProgressGaugeView = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_progress_view, "field 'mProgressGaugeView'", ProgressGaugeView.class);
    target.mAddedTime = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_added_time, "field 'mAddedTime'", TextView.class);
    target.mAddedTimeLabel = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_added_time_label, "field 'mAddedTimeLabel'", TextView.class);
    target.mKillResultImage = ViewFinder.findRequiredViewAsType(source, R.id.shop_apps_overlay_kill_result_image, "field 'mKillResultImage'", ImageView.class);
    target.mLabel = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_label, "field 'mLabel'", TextView.class);
    target.mSubLabel = ViewFinder.findRequiredViewAsType(source, R.id.stop_apps_overlay_sub_label, "field 'mSubLabel'", TextView.class);
    // The order follows the @BindViews annotation. Some views appear in both this list and the
    // next one.
    target.mViewsToFadeIn = ViewFinder.listOf(ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_added_time, "field 'mViewsToFadeIn'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_added_time_label, "field 'mViewsToFadeIn'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_label, "field 'mViewsToFadeIn'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_sub_label, "field 'mViewsToFadeIn'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_cancel, "field 'mViewsToFadeIn'"));
    target.mViewsToHideInDebug = ViewFinder.listOf(ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_task_killer_animation_view, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_indeterminate_progress_view, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_progress_view, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_added_time, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_added_time_label, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.shop_apps_overlay_kill_result_image, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_label, "field 'mViewsToHideInDebug'"), ViewFinder.findRequiredView(source, R.id.stop_apps_overlay_sub_label, "field 'mViewsToHideInDebug'"));
  }

  @Override
  public void unbind() {
    ForceStopAppsAnimationOverlay target = this.target;
    // unbind works once. A second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind fails at the check above instead
    // of touching the overlay again.
    this.target = null;

    // Releases the view references. The overlay must not use these fields after unbinding.
    target.mCancelButton = null;
    target.mTaskKillerAnimationView = null;
    target.mIndeterminateProgressView = null;
    target.mProgressGaugeView = null;
    target.mAddedTime = null;
    target.mAddedTimeLabel = null;
    target.mKillResultImage = null;
    target.mLabel = null;
    target.mSubLabel = null;
    target.mViewsToFadeIn = null;
    target.mViewsToHideInDebug = null;
  }
}
