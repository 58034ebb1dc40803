package com.avast.android.charging.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.charging.Charging;
import com.avast.android.charging.R;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.RadioButtonRowMultiLine;
import com.avast.android.ui.view.list.SwitchRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

import java.util.List;

public abstract class SettingsChargingScreenFragment extends Fragment {

    /**
     * Applied through ButterKnife.apply to every view in mViews; each view gets the same enabled
     * flag.
     */
    static final ButterKnife.Setter<View, Boolean> ENABLED = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean isEnabled, int index) {
            view.setEnabled(isEnabled);
        }
    };

    /**
     * Each field below is non-null only between binding and onDestroyView.
     */
    @BindView(R.id.settings_switch_bar)
    SwitchBar mSwitchBar;

    @BindView(R.id.settings_dont_interrupt)
    SwitchRowMultiLine mActivateSilently;

    @BindView(R.id.settings_boost)
    SwitchRowMultiLine mAutoBoost;

    @BindView(R.id.settings_weather)
    SwitchRow mWeather;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.settings_imperial_units)
    RadioButtonRowMultiLine mImperialUnits;

    @BindView(R.id.settings_metric_units)
    RadioButtonRowMultiLine mMetricUnits;

    @BindViews({
            R.id.settings_dont_interrupt,
            R.id.settings_boost,
            R.id.settings_weather,
            R.id.settings_imperial_units,
            R.id.settings_metric_units,
            R.id.settings_weather_title})
    List<View> mViews;

    private Unbinder mUnbinder;
    // Suppresses the switch bar listener while its state is set programmatically.
    private boolean mIgnoreActionBarSwitchCheckChange;

    private Settings mSettings;

    /**
     * Settings are fetched once at construction; the weather getters below fetch them from
     * Charging on each call instead.
     */
    public SettingsChargingScreenFragment() {
        mSettings = Charging.getInstance().getSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the subclass hook finishes before the base lifecycle
        // continues.
        injectSelf();
        super.onCreate(savedInstanceState);
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void injectSelf() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_settings_charging_screen, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Both calls below read bound fields, so they must follow binding.
        setUpActionBar();
        setupViews();
    }

    private void setUpActionBar() {
        // Throws ClassCastException unless the host activity is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mToolbar);

        ActionBar actionBar = activity.getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.settings_charging_screen_title);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupViews() {
        // Initial states are set without listeners so that showing stored values does not write
        // them back.
        mActivateSilently.setCheckedWithoutListener(Charging.getInstance().isSilent());
        mAutoBoost.setCheckedWithoutListener(isTaskKillerEnabled());
        mWeather.setCheckedWithoutListener(isWeatherEnabled());

        // Runs before the unit listeners are attached. It also writes the same units back to
        // settings.
        setWeatherUnits(mSettings.getWeatherUnits() == CurrentWeatherRequestSettings.WeatherUnits.METRIC);

        mMetricUnits.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow checkableLayout, boolean isChecked) {
                // Only the row being checked acts; uncheck events, including those caused by
                // setWeatherUnits, are ignored.
                if (isChecked) {
                    setWeatherUnits(isChecked);
                }
            }
        });

        mImperialUnits.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow checkableLayout, boolean isChecked) {
                if (isChecked) {
                    setWeatherUnits(!isChecked);
                }
            }
        });

        mSwitchBar.setOnCheckedChangeListener(new SwitchBar.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SwitchBar switchBar, boolean checked) {
                if (!mIgnoreActionBarSwitchCheckChange) {
                    setChargingScreenEnabled(checked);
                    // The notification is hidden only when the user turns the screen on, not when
                    // turning it off.
                    if (checked) {
                        hideNotification();
                    }
                    ButterKnife.apply(mViews, ENABLED, checked);
                }
            }
        });

        mActivateSilently
                .setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundRow checkableLayout, boolean checked) {
                        Charging.getInstance().setSilent(checked);
                    }
                });

        mAutoBoost.setOnCheckedChangeListener(
                new CompoundRow.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundRow checkableLayout, boolean checked) {
                        setTaskKillerEnabled(checked);
                    }
                });

        mWeather.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow checkableLayout, boolean checked) {
                setWeatherEnabled(checked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume because availability comes from Charging state this screen
        // does not own.
        updateActionBarSwitch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are null after this, so no view may be touched until the next onCreateView.
        mUnbinder.unbind();
    }

    private void setWeatherUnits(boolean isMetric) {
        mMetricUnits.setChecked(isMetric);
        mImperialUnits.setChecked(!isMetric);
        mSettings.setWeatherUnits(isMetric ? CurrentWeatherRequestSettings.WeatherUnits.METRIC.getValue()
                : CurrentWeatherRequestSettings.WeatherUnits.IMPERIAL.getValue());
    }

    private void updateActionBarSwitch() {
        mIgnoreActionBarSwitchCheckChange = true;

        // Example: enabled but canBeActive false gives an unchecked, disabled switch and disabled
        // rows.
        final boolean canBeEnabled = canEnableChargingScreen() && canActivateChargingScreen();
        final boolean switchChecked = isChargingScreenEnabled() && canBeEnabled;
        mSwitchBar.setCheckedWithoutListener(switchChecked);
        mSwitchBar.setEnabled(canBeEnabled);

        mIgnoreActionBarSwitchCheckChange = false;

        ButterKnife.apply(mViews, ENABLED, switchChecked);
    }

    /**
     * Called when the user turns the switch on.
     */
    protected abstract void hideNotification();

    /**
     * Supplies the initial state of the boost row.
     */
    protected abstract boolean isTaskKillerEnabled();

    /**
     * Receives every user toggle of the boost row.
     */
    protected abstract void setTaskKillerEnabled(boolean isEnabled);

    private void setWeatherEnabled(boolean isEnabled) {
        Charging.getInstance().getSettings().setWeatherEnabled(isEnabled);
    }

    private boolean isWeatherEnabled() {
        return Charging.getInstance().getSettings().isWeatherEnabled();
    }

    private boolean canActivateChargingScreen() {
        return Charging.getInstance().canBeActive();
    }

    private boolean canEnableChargingScreen() {
        return Charging.getInstance().canBeEnabled();
    }

    private boolean isChargingScreenEnabled() {
        return Charging.getInstance().isEnabled();
    }

    private void setChargingScreenEnabled(boolean isEnabled) {
        Charging.getInstance().setEnabled(isEnabled);
    }
}
