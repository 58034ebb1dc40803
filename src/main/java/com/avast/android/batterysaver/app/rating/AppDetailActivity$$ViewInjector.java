package com.avast.android.batterysaver.app.rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.RatioView;

/**
 * Binds each view field of AppDetailActivity by the id paired with its name in the strings below.
 * Those names must match the activity's fields.
 */
public class AppDetailActivity$$ViewInjector<T extends AppDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mContentView, mProgressView and mStorageUsageProgress are used as plain View, so they
        // are assigned without a cast. The other fields are cast to their widget type.
        view = (View) finder.a(source, 2131689609, "field 'mContentView'");
        target.mContentView = view;
        view = (View) finder.a(source, 2131689610, "field 'mIntervalSpinner'");
        target.mIntervalSpinner = (Spinner) finder.a(view, 2131689610, "field 'mIntervalSpinner'");
        view = (View) finder.a(source, 2131689612, "field 'mProgressView'");
        target.mProgressView = view;
        view = (View) finder.a(source, 2131689611, "field 'mPercentageTextView'");
        target.mPercentageTextView = (TextView) finder.a(view, 2131689611, "field 'mPercentageTextView'");
        view = (View) finder.a(source, 2131689618, "field 'mStopButton'");
        target.mStopButton = (Button) finder.a(view, 2131689618, "field 'mStopButton'");
        view = (View) finder.a(source, 2131689619, "field 'mUninstallButton'");
        target.mUninstallButton = (Button) finder.a(view, 2131689619, "field 'mUninstallButton'");
        view = (View) finder.a(source, 2131689613, "field 'mRatioView'");
        target.mRatioView = (RatioView) finder.a(view, 2131689613, "field 'mRatioView'");
        view = (View) finder.a(source, 2131689614, "field 'mMore'");
        target.mMore = (LinearLayout) finder.a(view, 2131689614, "field 'mMore'");
        view = (View) finder.a(source, 2131689620, "field 'mMoreButton'");
        target.mMoreButton = (FrameLayout) finder.a(view, 2131689620, "field 'mMoreButton'");
        view = (View) finder.a(source, 2131689621, "field 'mMoreButtonIcon'");
        target.mMoreButtonIcon = (ImageView) finder.a(view, 2131689621, "field 'mMoreButtonIcon'");
        view = (View) finder.a(source, 2131689615, "field 'mCpuUsageValue'");
        target.mCpuUsageValue = (TextView) finder.a(view, 2131689615, "field 'mCpuUsageValue'");
        view = (View) finder.a(source, 2131689616, "field 'mWifiUsageValue'");
        target.mWifiUsageValue = (TextView) finder.a(view, 2131689616, "field 'mWifiUsageValue'");
        view = (View) finder.a(source, 2131689617, "field 'mCellularUsageValue'");
        target.mCellularUsageValue = (TextView) finder.a(view, 2131689617, "field 'mCellularUsageValue'");
        view = (View) finder.a(source, 2131689951, "field 'mStorageUsageContainer'");
        target.mStorageUsageContainer = (ViewGroup) finder.a(view, 2131689951, "field 'mStorageUsageContainer'");
        view = (View) finder.a(source, 2131689953, "field 'mStorageUsageValue'");
        target.mStorageUsageValue = (TextView) finder.a(view, 2131689953, "field 'mStorageUsageValue'");
        view = (View) finder.a(source, 2131689955, "field 'mStorageUsageProgress'");
        target.mStorageUsageProgress = view;
        view = (View) finder.a(source, 2131689957, "field 'mCleanupButton'");
        target.mCleanupButton = (Button) finder.a(view, 2131689957, "field 'mCleanupButton'");
    }

    /**
     * Clears every field set in inject. A field added there must also be cleared here.
     */
    @Override public void reset(T target) {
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
