package com.avast.android.batterysaver.app.tools;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BasePositionedItem;
import com.avast.android.batterysaver.core.ChangeTimeRangeEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.stats.model.Stat;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.batterysaver.util.UiUtils;
import com.avast.android.batterysaver.view.ToolsButton;
import com.avast.android.subscription.premium.PremiumService;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The tools tab: navigation buttons plus a stats card that sums saved time and stopped-app counts
 * over a selectable period.
 */
public class ToolsTabFragment extends BasePositionedItem {

    /**
     * Sets the given layer type on each bound view, with no custom Paint.
     */
    private static final ButterKnife.Setter<View, Integer> LAYER_TYPE_SETTER = new ButterKnife.Setter<View, Integer>() {
        @Override
        public void set(View viewToLayer, Integer layerType, int position) {
            viewToLayer.setLayerType(layerType, null);
        }
    };

    /**
     * These same three buttons are also bound to their own fields. The ignored-apps and premium
     * buttons never get layer switching.
     */
    @BindViews({R.id.tools_settings, R.id.tools_app_consumption, R.id.tools_feedback})
    List<View> mHardwareLayerViews;

    @BindView(R.id.tools_stats_saved_time)
    TextView mSavedTime;

    @BindView(R.id.tools_stats_app_count)
    TextView mStatsAppCount;

    @BindView(R.id.tools_stats_app_count_label)
    TextView mStatsAppCountLabel;

    @BindView(R.id.tools_stats_toolbar)
    Toolbar mStatsToolbar;

    @BindView(R.id.tools_stats_period_label)
    TextView mStatsToolbarLabel;

    @BindView(R.id.tools_settings)
    ToolsButton mSettings;

    @BindView(R.id.tools_app_consumption)
    ToolsButton mAppConsumption;

    @BindView(R.id.tools_ignored_apps)
    ToolsButton mIgnoredApps;

    @BindView(R.id.tools_feedback)
    ToolsButton mFeedback;

    @BindView(R.id.tools_premium)
    ToolsButton mPremium;

    @Inject
    Router mActivityRouter;

    @Inject
    StatDao mStatDao;

    @Inject
    Tracker mTracker;

    @Inject
    PremiumService mPremiumService;

    @Inject
    TimeFormatter mTimeUtil;

    /**
     * The MONTH default matches the label set at the end of onViewCreated. Change both together.
     */
    StatsPeriod mStatsPeriod = StatsPeriod.MONTH;

    private Unbinder unbinder;

    @Override
    protected String getScreenName() {
        return "home_tools";
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        mFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mActivityRouter.route(getActivity(), 7, null);
            }
        });
        if (!getResources().getBoolean(R.bool.show_feedback_in_tools_tab_fragment)) {
            mFeedback.setVisibility(View.GONE);
        }
        mAppConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mActivityRouter.route(getActivity(), 9, null);
            }
        });
        mSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mActivityRouter.route(getActivity(), 1, null);
            }
        });
        mIgnoredApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mActivityRouter.route(getActivity(), 11, null);
            }
        });
        // This is the only route that passes extras. purchase_origin marks this tab as the entry
        // point.
        mPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Bundle extras = new Bundle();
                extras.putString("purchase_origin", "PURCHASE_TOOLS");
                mActivityRouter.route(getActivity(), 17, extras);
            }
        });
        mStatsToolbar.inflateMenu(R.menu.menu_tools_stats);
        mStatsToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each case stores the period, shows the item title as the label, reloads, then
                // tracks the change. TODAY is tracked as TimeRange.DAY. Returning false leaves
                // unknown items unhandled here.
                switch (item.getItemId()) {
                    case R.id.menu_tools_stats_today:
                        mStatsPeriod = StatsPeriod.TODAY;
                        mStatsToolbarLabel.setText(item.getTitle());
                        refreshStats();
                        mTracker.trackEvent(new ChangeTimeRangeEvent(ChangeTimeRangeEvent.TimeRange.DAY));
                        return true;
                    case R.id.menu_tools_stats_weeks:
                        mStatsPeriod = StatsPeriod.WEEK;
                        mStatsToolbarLabel.setText(item.getTitle());
                        refreshStats();
                        mTracker.trackEvent(new ChangeTimeRangeEvent(ChangeTimeRangeEvent.TimeRange.WEEK));
                        return true;
                    case R.id.menu_tools_stats_two_weeks:
                        mStatsPeriod = StatsPeriod.TWO_WEEKS;
                        mStatsToolbarLabel.setText(item.getTitle());
                        refreshStats();
                        mTracker.trackEvent(new ChangeTimeRangeEvent(ChangeTimeRangeEvent.TimeRange.TWO_WEEKS));
                        return true;
                    case R.id.menu_tools_stats_month:
                        mStatsPeriod = StatsPeriod.MONTH;
                        mStatsToolbarLabel.setText(item.getTitle());
                        refreshStats();
                        mTracker.trackEvent(new ChangeTimeRangeEvent(ChangeTimeRangeEvent.TimeRange.MONTH));
                        return true;
                }
                return false;
            }
        });
        mStatsToolbarLabel.setText(R.string.tools_statistics_interval_month);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a premium change made elsewhere shows up on return. The
        // stats are reloaded too.
        mPremium.setVisibility(mPremiumService.isPremium() ? View.GONE : View.VISIBLE);
        refreshStats();
    }

    private void refreshStats() {
        final long since;
        // TODAY has a null duration, so it must be handled in this branch. Unboxing its
        // getDurationMillis() would throw NullPointerException.
        if (mStatsPeriod == StatsPeriod.TODAY) {
            // Time elapsed since local midnight
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MILLISECOND, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.HOUR_OF_DAY, 0);
            // A span back from now, like the other periods. At 14:30 local time this gives
            // 52,200,000 ms (14.5 h).
            since = System.currentTimeMillis() - c.getTimeInMillis();
        } else {
            since = mStatsPeriod.getDurationMillis();
        }

        List<Stat> stats;
        try {
            stats = mStatDao.getStatsSince(since);
        } catch (SQLException e) {
            // On a DB failure the card keeps the figures from the last successful refresh.
            LogTags.STATS.error("Cannot load stats from DB.", e);
            return;
        }

        // An empty list shows zero saved time and a count of "0".
        long savedTimeSum = 0;
        for (Stat stat : stats) {
            savedTimeSum += stat.getSavedTime();
        }
        CharSequence scaledTimeDigits = UiUtils.scaleUpDigits(mTimeUtil.formatDuration(savedTimeSum, TimeFormatter.TimeStyle.SUPER_SHORT, true));
        mSavedTime.setText(scaledTimeDigits);

        int appSum = 0;
        for (Stat stat : stats) {
            appSum += stat.getAppCount();
        }
        // The count is capped for display: 1,200 stopped apps shows "999+", and the plural form is
        // picked for 999.
        if (appSum > 999) {
            appSum = 999;
            mStatsAppCount.setText(String.valueOf(appSum) + "+");
        } else {
            mStatsAppCount.setText(String.valueOf(appSum));
        }

        mStatsAppCountLabel.setText(getResources()
                        .getQuantityString(R.plurals.tools_statistics_apps_stopped,
                                appSum,
                                appSum));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so refreshStats must not run before the next
        // onViewCreated.
        unbinder.unbind();
    }

    @Override
    public void onScrollingChanged(boolean scrolling) {
        // Does nothing while the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }
        int type = scrolling ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
        ButterKnife.apply(mHardwareLayerViews, LAYER_TYPE_SETTER, type);
    }

    /**
     * Durations are spans back from now. MONTH is a fixed 30 days, not a calendar month.
     */
    private enum StatsPeriod {

        TODAY(null),
        WEEK(TimeUnit.DAYS.toMillis(7)),
        TWO_WEEKS(TimeUnit.DAYS.toMillis(14)),
        MONTH(TimeUnit.DAYS.toMillis(30));

        private final Long durationMillis;

        private StatsPeriod(Long durationMillis) {
            this.durationMillis = durationMillis;
        }

        public Long getDurationMillis() {
            return durationMillis;
        }
    }
}
