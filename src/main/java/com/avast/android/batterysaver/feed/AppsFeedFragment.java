/*
 * Shows the stopped-apps result feed, and all of its state comes from the argument bundle that
 * createArguments builds and the hosting activity passes through unchanged. onCreate reads the
 * no_apps_running_period flag, inflateHeader reads stopped_count and saved_millis, and getFeedTag
 * reads origin, so these key strings must stay in step with createArguments. createArguments never
 * writes no_apps_running_period, so that flag can only arrive inside the caller's extras.
 */
package com.avast.android.batterysaver.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.util.TimeFormatter;

import javax.inject.Inject;

/**
 * Feed after stopping apps. The header says how many apps were stopped and how much battery time
 * that saved; the feed below is the task placement of FeedAdHelper.
 */
public class AppsFeedFragment extends FeedFragment {

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    @Inject
    AutomaticForceStopper mAutomaticForceStopper;

    @Inject
    Router mActivityRouter;

    @Inject
    IgnoredAppsManager mIgnoredAppHelper;

    @Inject
    FacebookTracker mFacebookAppEventsLoggerClient;

    @Inject
    TimeFormatter mTimeUtil;

    public static Bundle createArguments(int stoppedCount, long savedMillis, String origin,
            StoppableApp[] apps, Bundle extras) {
        Bundle args = new Bundle();
        if (extras != null) {
            // Extras are copied first and the fixed keys are written after them, so an extra
            // named, say, origin or stopped_count is replaced by the explicit parameter.
            args.putAll(extras);
        }
        args.putInt("stopped_count", stoppedCount);
        args.putLong("saved_millis", savedMillis);
        args.putString("origin", origin);
        args.putParcelableArray("stopped_apps", apps);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
        // The stop that led here starts the no-apps-running period (the shortcut and widget then
        // say all is optimized instead of stopping the same apps again).
        if (savedInstanceState == null && getArguments().getBoolean("no_apps_running_period")) {
            mRunningAppsTracker.recordScan();
        }
    }

    @Override
    protected void inflateHeader(LayoutInflater inflater) {
        Bundle args = getArguments();
        int count = args.getInt("stopped_count");
        View header = inflater.inflate(R.layout.view_apps_feed_header, null);
        TextView title = (TextView) header.findViewById(R.id.feed_apps_title);
        // count both picks the plural form and fills in its number, so 1 and 3 can give
        // differently worded titles.
        title.setText(getResources().getQuantityString(R.plurals.tools_statistics_apps_stopped, count, count));
        TextView subtitle = (TextView) header.findViewById(R.id.feed_apps_subtitle);
        // A missing saved_millis reads as 0 and is still formatted.
        subtitle.setText(getString(R.string.apps_add_time_up_to,
                mTimeUtil.formatDuration(args.getLong("saved_millis"), TimeFormatter.TimeStyle.SUPER_SHORT, true)));
        mFeedView.setHeaderView(header);
    }

    @Override
    public boolean handlesBackPress() {
        showRemoveAdsIfNeeded();
        return false;
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "feed_apps";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected String getFeedTag() {
        // Falls back to apps_stopped both when origin is missing and when it was stored as null.
        return getArguments().getString("origin", "apps_stopped");
    }

    @Override
    protected void onFeedIdChanged(String feedId) {
    }
}
