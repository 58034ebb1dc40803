/*
 * Assigns seven views of the clustering screen to ClusterActivity fields when it is constructed,
 * and sets them back to null on unbind. Each view is looked up by its cluster_ id in the given
 * source view through ViewFinder.findRequiredView and cast to the stated class. The two seek bars
 * each come with a TextView for their value. unbind can succeed only once: a second call throws
 * IllegalStateException.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the layer toggle, the two clustering parameters with their values, the log and the map frame of the clustering screen.
 */
public class ClusterActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind also uses it as the marker that the bindings
   * are still live.
   */
  private ClusterActivity target;

  @UiThread
  public ClusterActivity_ViewBinding(ClusterActivity target, View source) {
    this.target = target;

    target.toggleButton = ViewFinder.findRequiredView(source, R.id.cluster_toggle, "field 'mButtonToggle'", Button.class);
    target.logTextView = ViewFinder.findRequiredView(source, R.id.cluster_log, "field 'mTextViewLog'", TextView.class);
    // The eps and min-neighbors seek bars are bound here, and their value TextViews are bound two
    // lines below.
    target.epsSeekBar = ViewFinder.findRequiredView(source, R.id.cluster_eps, "field 'mSeekBarEps'", SeekBar.class);
    target.minNeighborsSeekBar = ViewFinder.findRequiredView(source, R.id.cluster_min_neighbors, "field 'mSeekBarMinNeighbors'", SeekBar.class);
    target.epsTextView = ViewFinder.findRequiredView(source, R.id.cluster_eps_value, "field 'mTextViewEps'", TextView.class);
    target.minNeighborsTextView = ViewFinder.findRequiredView(source, R.id.cluster_min_neighbors_value, "field 'mTextViewMinNeighbors'", TextView.class);
    // frameLayout is bound as a plain FrameLayout container, so the layout's cluster_frame must be
    // one.
    target.frameLayout = ViewFinder.findRequiredView(source, R.id.cluster_frame, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClusterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so that any later unbind hits the check above.
    this.target = null;

    // Dropping these references lets the views be released while the activity object still exists.
    target.toggleButton = null;
    target.logTextView = null;
    target.epsSeekBar = null;
    target.minNeighborsSeekBar = null;
    target.epsTextView = null;
    target.minNeighborsTextView = null;
    target.frameLayout = null;
  }
}
