package com.avast.android.batterysaver.app.home.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.battery.BatteryNotificationManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.BatteryTemperatureLimitChangedTrackedEvent;
import com.avast.android.batterysaver.util.TemperatureUtil;
import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

import javax.inject.Inject;

/**
 * Radio-choice dialog for the battery temperature limit. Picking a different option saves it and
 * closes; picking the current one only closes.
 */
public class BatteryTemperatureLimitFragment extends SimpleDialogFragment {

    public enum Value {

        /**
         * NEVER stores -1, below every listed limit. bindOption leaves its label alone, so its
         * text comes from the layout.
         */
        NEVER(-1),
        DEGREE_40(40),
        DEGREE_45(45),
        DEGREE_50(50);

        private float degrees;

        Value(float degrees) {
            this.degrees = degrees;
        }

        public float getDegrees() {
            return degrees;
        }
    }

    RadioButton neverButton;
    RadioButton degrees40Button;
    RadioButton degrees45Button;
    RadioButton degrees50Button;

    @Inject
    Settings2 mSettings;

    @Inject
    BatteryNotificationManager mBatteryNotificationManager;

    @Inject
    Tracker mTracker;

    public static void show(FragmentActivity activity) {
        new BatteryTemperatureLimitFragment().show(
                activity.getSupportFragmentManager(), "battery_temperature_limit_dialog");
    }

    @Override
    protected BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        // init dependencies
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
        // Injection above must run before bindOption reads mSettings.
        builder.setTitle(getString(R.string.l_settings_battery_temperature_notification_title));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_battery_temperature_limit, null);
        builder.setView(view);

        builder.setNegativeButton(getString(R.string.l_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatteryTemperatureLimitFragment.this.dismiss();
            }
        });

        // Inject views
        ButterKnife.bind(this, view);

        // ButterKnife.inject has filled the button fields by now; bindOption needs them non-null.
        bindOption(neverButton, Value.NEVER);
        bindOption(degrees40Button, Value.DEGREE_40);
        bindOption(degrees45Button, Value.DEGREE_45);
        bindOption(degrees50Button, Value.DEGREE_50);

        return builder;
    }

    private void bindOption(RadioButton view, Value option) {
        if (option != Value.NEVER) {
            // The value stays in Celsius; only the label is converted. Math.round yields a long,
            // so the label has no decimals.
            if (TemperatureUtil.isUsLocale()) {
                view.setText(String.valueOf(Math.round(TemperatureUtil.celsiusToFahrenheit(option.getDegrees())))
                        + " \u00B0F");

            } else {
                view.setText(String.valueOf(Math.round(option.getDegrees())) + " \u00B0C");
            }
        }

        // Float.compare matches only exact equality. A stored value that equals no option leaves
        // every button unchecked.
        if(Float.compare(option.getDegrees(), mSettings.getBatteryTemperatureLimit()) == 0) {
            view.setChecked(true);
            // Clicking the current choice closes without saving or tracking.
            view.setOnClickListener(new DismissListener());
        } else {
            view.setOnClickListener(new ValueChangeListener(option));
        }
    }

    private final class ValueChangeListener implements View.OnClickListener {

        private final Value value;

        public ValueChangeListener(Value value) {
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            mSettings.setBatteryTemperatureLimit(this.value.getDegrees());

            if (this.value == Value.NEVER) {
                // NEVER is tracked with the no-argument event instead of reporting -1.
                mTracker.trackEvent(new BatteryTemperatureLimitChangedTrackedEvent());
            } else {
                mTracker.trackEvent(new BatteryTemperatureLimitChangedTrackedEvent(this.value.getDegrees()));
            }

            // Any temperature notification raised under the previous limit is removed.
            mBatteryNotificationManager.cancelTemperatureNotification();
            BatteryTemperatureLimitFragment.this.dismiss();
        }

    }

    private final class DismissListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            BatteryTemperatureLimitFragment.this.dismiss();
        }

    }

}
