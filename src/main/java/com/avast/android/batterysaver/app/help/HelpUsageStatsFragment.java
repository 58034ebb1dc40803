/*
 * Shows a help screen with two switch rows for usage-statistics settings and keeps them in step
 * with the injected BatteryStatsSettings. Each row starts from the stored value when the view is
 * built, and any later toggle is written back at once through onCheckedChanged. The settings
 * object is injected through the application component, so it must be present before the view is
 * created.
 */
package com.avast.android.batterysaver.app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import javax.inject.Inject;

public class HelpUsageStatsFragment extends BaseToolbarFragment implements CompoundRow.OnCheckedChangeListener {

    @Inject
    BatteryStatsSettings mSecureSettings;

    @BindView(R.id.usage_stats_tracking_switch)
    SwitchRowMultiLine vUsageStatsTrackingSwitch;
    @BindView(R.id.usage_stats_crash_reporting_switch)
    SwitchRowMultiLine vUsageStatsCrashReportingSwitch;

    @Override
    protected String getScreenName() {
        return "usage_stats";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.help_usage_stats);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance survives configuration changes, so the injected settings object is kept;
        // only the view is rebuilt and bound again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usage_stats, container, false);
        ButterKnife.bind(this, view);

        // Stored values are applied before the listeners are attached, so restoring them cannot
        // reach onCheckedChanged and write them back.
        vUsageStatsTrackingSwitch.setChecked(mSecureSettings.isAnalyticsEnabled());
        vUsageStatsCrashReportingSwitch.setChecked(mSecureSettings.isCrashReportingEnabled());

        vUsageStatsTrackingSwitch.setOnCheckedChangeListener(this);
        vUsageStatsCrashReportingSwitch.setOnCheckedChangeListener(this);


        return view;
    }


    @Override
    protected void injectDependencies() {
        // mSecureSettings stays null until this runs, and onCreateView reads it.
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCheckedChanged(CompoundRow compoundRow, boolean b) {
        // Both rows share this listener, so the row id picks the setting; an id matching neither
        // case does nothing.
        switch (compoundRow.getId()) {
            case R.id.usage_stats_tracking_switch:
                // The tracking row hands its new state to setOptionalFlag, while its starting
                // state comes from isAnalyticsEnabled.
                mSecureSettings.setOptionalFlag(b);
                break;
            case R.id.usage_stats_crash_reporting_switch:
                mSecureSettings.setCrashReportingEnabled(b);
                break;
        }
    }
}
