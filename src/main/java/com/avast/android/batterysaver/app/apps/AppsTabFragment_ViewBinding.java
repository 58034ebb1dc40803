package com.avast.android.batterysaver.app.apps;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.TaskKillerAnimationView;

/**
 * Binds AppsTabFragment's views by id. Every lookup is required, so a layout missing any id fails
 * at bind time, and the message names the field.
 */
public class AppsTabFragment_ViewBinding implements Unbinder {
  private AppsTabFragment target;

  public AppsTabFragment_ViewBinding(AppsTabFragment target, View source) {
    this.target = target;

    target.mRoot = ViewFinder.findRequiredView(source, R.id.scroll_view, "field 'mRoot'");
    target.mChargingContainer = ViewFinder.findRequiredView(source, R.id.apps_screen_charging_container, "field 'mChargingContainer'");
    // Typed lookups also fail if the layout uses a widget class that is not an AppCompatTextView.
    target.mChargingLabel = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_charging_label, "field 'mChargingLabel'", AppCompatTextView.class);
    target.mChargingLabelPlaceHolder = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_charging_label_place_holder, "field 'mChargingLabelPlaceHolder'", AppCompatTextView.class);
    target.mRemainingTimeContainer = ViewFinder.findRequiredView(source, R.id.apps_screen_time_container, "field 'mRemainingTimeContainer'");
    target.mRemainingTimeFirstValue = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_time_first_value, "field 'mRemainingTimeFirstValue'", AppCompatTextView.class);
    target.mRemainingTimeSecondValue = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_time_second_value, "field 'mRemainingTimeSecondValue'", AppCompatTextView.class);
    target.mRemainingTimeFirstUnit = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_time_first_unit, "field 'mRemainingTimeFirstUnit'", AppCompatTextView.class);
    target.mRemainingTimeSecondUnit = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_time_second_unit, "field 'mRemainingTimeSecondUnit'", AppCompatTextView.class);
    target.mRemainingTimeSeparator = ViewFinder.findRequiredView(source, R.id.apps_screen_charing_info_separator, "field 'mRemainingTimeSeparator'");
    target.mDischargeSmallLabel = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_discharge_time_remaining_label, "field 'mDischargeSmallLabel'", AppCompatTextView.class);
    target.mChargingSmallLabel = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_charge_time_remaining_label, "field 'mChargingSmallLabel'", AppCompatTextView.class);
    target.mOvalButtonSpace = ViewFinder.findRequiredView(source, R.id.apps_screen_oval_button_space, "field 'mOvalButtonSpace'");
    target.mBottomSpace = ViewFinder.findRequiredView(source, R.id.apps_screen_bottom_space, "field 'mBottomSpace'");
    target.mTaskKillerAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_task_killer_animation_view, "field 'mTaskKillerAnimationView'", TaskKillerAnimationView.class);
    target.mAppCountCircle = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_app_count, "field 'mAppCountCircle'", TextView.class);
    target.mOptimizedView = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_hint, "field 'mOptimizedView'");
    target.mPromoClean = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_clean, "field 'mPromoClean'");
    target.mPromoChargingButton = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_charging_button, "field 'mPromoChargingButton'");
    target.mPromoCharging = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_charging, "field 'mPromoCharging'");
    target.mAccessibilityPrompt = ViewFinder.findRequiredView(source, R.id.apps_screen_accessibility_prompt, "field 'mAccessibilityPrompt'");
    target.mAccessibilityPromptButton = ViewFinder.findRequiredView(source, R.id.apps_screen_accessibility_prompt_button, "field 'mAccessibilityPromptButton'");
    target.mPromoCleanButton = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_clean_button, "field 'mPromoCleanButton'");
    target.mPromoScan = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_scan, "field 'mPromoScan'");
    target.mPromoScanButton = ViewFinder.findRequiredView(source, R.id.apps_screen_promo_scan_button, "field 'mPromoScanButton'");
    target.mProblemStateAlert = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_problem_state_alert, "field 'mProblemStateAlert'", TextView.class);
    target.mEstimatedSaveTimeText = ViewFinder.findRequiredViewAsType(source, R.id.apps_screen_estimated_save_time, "field 'mEstimatedSaveTimeText'", TextView.class);
    // Groups six views to fade out together. Five of them are also bound to their own fields
    // above. Only the charge info container is reachable solely through this array. Array order
    // follows this list.
    target.mViewsToFadeOut = ViewFinder.collectViews(new View[]{ViewFinder.findRequiredView(source, R.id.apps_screen_charge_info_container, "field 'mViewsToFadeOut'"),
        ViewFinder.findRequiredView(source, R.id.apps_screen_discharge_time_remaining_label, "field 'mViewsToFadeOut'"),
        ViewFinder.findRequiredView(source, R.id.apps_screen_charge_time_remaining_label, "field 'mViewsToFadeOut'"),
        ViewFinder.findRequiredView(source, R.id.apps_screen_app_count, "field 'mViewsToFadeOut'"),
        ViewFinder.findRequiredView(source, R.id.apps_screen_estimated_save_time, "field 'mViewsToFadeOut'"),
        ViewFinder.findRequiredView(source, R.id.apps_screen_problem_state_alert, "field 'mViewsToFadeOut'")});
  }

  @Override
  public void unbind() {
    AppsTabFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no views after
    // unbind. A newly bound field needs a matching line in both places, or the fragment would keep
    // a view reference past unbind.
    target.mRoot = null;
    target.mChargingContainer = null;
    target.mChargingLabel = null;
    target.mChargingLabelPlaceHolder = null;
    target.mRemainingTimeContainer = null;
    target.mRemainingTimeFirstValue = null;
    target.mRemainingTimeSecondValue = null;
    target.mRemainingTimeFirstUnit = null;
    target.mRemainingTimeSecondUnit = null;
    target.mRemainingTimeSeparator = null;
    target.mDischargeSmallLabel = null;
    target.mChargingSmallLabel = null;
    target.mOvalButtonSpace = null;
    target.mBottomSpace = null;
    target.mTaskKillerAnimationView = null;
    target.mAppCountCircle = null;
    target.mOptimizedView = null;
    target.mPromoClean = null;
    target.mPromoChargingButton = null;
    target.mPromoCharging = null;
    target.mAccessibilityPrompt = null;
    target.mAccessibilityPromptButton = null;
    target.mPromoCleanButton = null;
    target.mPromoScan = null;
    target.mPromoScanButton = null;
    target.mProblemStateAlert = null;
    target.mEstimatedSaveTimeText = null;
    target.mViewsToFadeOut = null;
  }
}
