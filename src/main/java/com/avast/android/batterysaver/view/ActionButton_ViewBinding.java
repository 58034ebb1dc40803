package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns each ActionButton view field from the source view by id, and clears the fields on
 * unbind.
 */
public class ActionButton_ViewBinding implements Unbinder {
  private ActionButton target;

  public ActionButton_ViewBinding(ActionButton target, View source) {
    this.target = target;

    // The quoted string names the field so a lookup failure can point to it.
    target.vTxtAction = ViewFinder.findRequiredView(source, R.id.action_button_action, "field 'vTxtAction'", TextView.class);
    target.vTxtActionPrimary = ViewFinder.findRequiredView(source, R.id.action_button_primary_action, "field 'vTxtActionPrimary'", TextView.class);
    target.vTxtNumber = ViewFinder.findRequiredView(source, R.id.action_button_number, "field 'vTxtNumber'", TextView.class);
    target.vLayoutPrimaryAndSecondaryText = ViewFinder.findRequiredView(source, R.id.action_button_primary_secondary_text_layout, "field 'vLayoutPrimaryAndSecondaryText'", LinearLayout.class);
    target.vWholeContent = ViewFinder.findRequiredView(source, R.id.action_button_content, "field 'vWholeContent'", FrameLayout.class);
    target.vBackground = ViewFinder.findRequiredView(source, R.id.action_button_background, "field 'vBackground'", FrameLayout.class);
    target.vImgTick = ViewFinder.findRequiredView(source, R.id.action_button_tick_image, "field 'vImgTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionButton target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call fails at the null check.
    this.target = null;

    target.vTxtAction = null;
    target.vTxtActionPrimary = null;
    target.vTxtNumber = null;
    target.vLayoutPrimaryAndSecondaryText = null;
    target.vWholeContent = null;
    target.vBackground = null;
    target.vImgTick = null;
  }
}
