/*
 * For each of seven view fields of a ClusterActivity, inject calls finder.a twice with the same
 * resource id and a description string, first on the source and then on the value it returned. It
 * casts the second result to the field's widget type and stores it. reset sets the same seven
 * fields back to null, so a field added to one method belongs in the other too.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ClusterActivity$$ViewInjector<T extends ClusterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131689629, "field 'mButtonToggle'");
    // The cast throws ClassCastException if the view found under this id is not a Button; the
    // casts below follow the same rule for their own types.
    target.toggleButton = (Button) finder.a(view, 2131689629, "field 'mButtonToggle'");
    view = (View) finder.a(source, 2131689637, "field 'mTextViewLog'");
    target.logTextView = (TextView) finder.a(view, 2131689637, "field 'mTextViewLog'");
    view = (View) finder.a(source, 2131689630, "field 'mSeekBarEps'");
    target.epsSeekBar = (SeekBar) finder.a(view, 2131689630, "field 'mSeekBarEps'");
    view = (View) finder.a(source, 2131689632, "field 'mSeekBarMinNeighbors'");
    target.minNeighborsSeekBar = (SeekBar) finder.a(view, 2131689632, "field 'mSeekBarMinNeighbors'");
    view = (View) finder.a(source, 2131689631, "field 'mTextViewEps'");
    target.epsTextView = (TextView) finder.a(view, 2131689631, "field 'mTextViewEps'");
    view = (View) finder.a(source, 2131689633, "field 'mTextViewMinNeighbors'");
    target.minNeighborsTextView = (TextView) finder.a(view, 2131689633, "field 'mTextViewMinNeighbors'");
    view = (View) finder.a(source, 2131689634, "field 'mFrameLayout'");
    target.frameLayout = (FrameLayout) finder.a(view, 2131689634, "field 'mFrameLayout'");
  }

  /**
   * Clears every reference inject assigned, so the activity no longer holds these views.
   */
  @Override public void reset(T target) {
    target.toggleButton = null;
    target.logTextView = null;
    target.epsSeekBar = null;
    target.minNeighborsSeekBar = null;
    target.epsTextView = null;
    target.minNeighborsTextView = null;
    target.frameLayout = null;
  }
}
