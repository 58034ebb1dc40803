/*
 * Binds the views of an AppDetailActivity to its fields and releases them again. The constructor
 * looks up each view by id under the source view through ViewFinder.findRequiredView and stores it
 * in the matching field of the activity. unbind later nulls those same fields and drops this
 * object's reference to the activity. The two methods must cover the same set of fields, and
 * unbind can succeed only once per binding object.
 */
package com.avast.android.batterysaver.app.rating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.widget.RatioView;

/**
 * Binds the views of the app detail screen (activity_app_detail).
 */
public class AppDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind call is
   * detected.
   */
  private AppDetailActivity target;

  /**
   * Runs on the UI thread, as annotated. Calls that pass a class ask findRequiredView for that
   * view type, e.g. mStopButton as a Button and mRatioView as a RatioView.
   */
  @UiThread
  public AppDetailActivity_ViewBinding(AppDetailActivity target, View source) {
    this.target = target;

    // This lookup, like those for mProgressView and mStorageUsageProgress, passes no class, so the
    // field takes whatever type findRequiredView returns for it.
    target.mContentView = ViewFinder.findRequiredView(source, R.id.app_detail_content, "field 'mContentView'");
    target.mIntervalSpinner = ViewFinder.findRequiredView(source, R.id.app_detail_interval, "field 'mIntervalSpinner'", Spinner.class);
    target.mProgressView = ViewFinder.findRequiredView(source, R.id.app_detail_progress, "field 'mProgressView'");
    target.mPercentageTextView = ViewFinder.findRequiredView(source, R.id.app_detail_percentage, "field 'mPercentageTextView'", TextView.class);
    target.mStopButton = ViewFinder.findRequiredView(source, R.id.app_detail_stop, "field 'mStopButton'", Button.class);
    target.mUninstallButton = ViewFinder.findRequiredView(source, R.id.app_detail_uninstall, "field 'mUninstallButton'", Button.class);
    target.mRatioView = ViewFinder.findRequiredView(source, R.id.app_detail_ratio, "field 'mRatioView'", RatioView.class);
    target.mMore = ViewFinder.findRequiredView(source, R.id.app_detail_more, "field 'mMore'", LinearLayout.class);
    target.mMoreButton = ViewFinder.findRequiredView(source, R.id.app_detail_more_button, "field 'mMoreButton'", FrameLayout.class);
    target.mMoreButtonIcon = ViewFinder.findRequiredView(source, R.id.app_detail_more_button_icon, "field 'mMoreButtonIcon'", ImageView.class);
    target.mCpuUsageValue = ViewFinder.findRequiredView(source, R.id.app_detail_cpu_usage, "field 'mCpuUsageValue'", TextView.class);
    target.mWifiUsageValue = ViewFinder.findRequiredView(source, R.id.app_detail_wifi_usage, "field 'mWifiUsageValue'", TextView.class);
    target.mCellularUsageValue = ViewFinder.findRequiredView(source, R.id.app_detail_cellular_usage, "field 'mCellularUsageValue'", TextView.class);
    target.mStorageUsageContainer = ViewFinder.findRequiredView(source, R.id.app_detail_storage, "field 'mStorageUsageContainer'", ViewGroup.class);
    target.mStorageUsageValue = ViewFinder.findRequiredView(source, R.id.app_detail_storage_value, "field 'mStorageUsageValue'", TextView.class);
    target.mStorageUsageProgress = ViewFinder.findRequiredView(source, R.id.app_detail_storage_progress, "field 'mStorageUsageProgress'");
    target.mCleanupButton = ViewFinder.findRequiredView(source, R.id.app_detail_cleanup, "field 'mCleanupButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken before this.target is cleared so the fields below can still be
    // nulled through it; a second call finds null and throws IllegalStateException.
    AppDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; a field added to the
    // constructor needs a matching line here.
    target.mContentView = null;
    target.mIntervalSpinner = null;
    target.mProgressView = null;
    target.mPercentageTextView = null;
    target.mStopButton = null;
    target.mUninstallButton = null;
    target.mRatioView = null;
    target.mMore = null;
    target.mMoreButton = null;
    target.mMoreButtonIcon = null;
    target.mCpuUsageValue = null;
    target.mWifiUsageValue = null;
    target.mCellularUsageValue = null;
    target.mStorageUsageContainer = null;
    target.mStorageUsageValue = null;
    target.mStorageUsageProgress = null;
    target.mCleanupButton = null;
  }
}
