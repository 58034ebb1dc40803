package com.avast.android.batterysaver.app.home.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.DrainingAppsLimitChangedTrackedEvent;
import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

import javax.inject.Inject;

/**
 * Dialog choosing the drain share at which the draining-apps notification applies, or NEVER to
 * turn it off.
 */
public class DrainingAppsLimitFragment extends SimpleDialogFragment {

    private enum Value {

        /**
         * NEVER keeps the default percent of 0. bindOption skips labelling it because of that, and
         * the tracked event reports 0 for it.
         */
        NEVER,
        PERCENT_3(0.03f),
        PERCENT_5(0.05f),
        PERCENT_10(0.1f),
        PERCENT_20(0.2f);

        private float percent;

        Value() {
        }

        Value(float percent) {
            this.percent = percent;
        }

        public float getPercent() {
            return percent;
        }
    }

    RadioButton neverButton;
    RadioButton percent3Button;
    RadioButton percent5Button;
    RadioButton percent10Button;
    RadioButton percent20Button;

    @Inject
    Settings2 mSettings;

    @Inject
    Tracker mTracker;

    public static void show(FragmentActivity activity) {
        new DrainingAppsLimitFragment().show(
                activity.getSupportFragmentManager(), "draining_apps_limit_dialog");
    }

    @Override
    protected BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        // Injection must run before bindOption reads mSettings.
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
        builder.setTitle(getString(R.string.l_settings_drain_apps_notification_title));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_draining_apps_limit, null);
        builder.setView(view);

        builder.setNegativeButton(getString(R.string.l_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrainingAppsLimitFragment.this.dismiss();
            }
        });

        // Inject views
        ButterKnife.bind(this, view);

        bindOption(neverButton, Value.NEVER);
        bindOption(percent3Button, Value.PERCENT_3);
        bindOption(percent5Button, Value.PERCENT_5);
        bindOption(percent10Button, Value.PERCENT_10);
        bindOption(percent20Button, Value.PERCENT_20);

        return builder;
    }

    private void bindOption(RadioButton view, Value option) {
        if (option.getPercent() > 0f) {
            // Math.round keeps float error out of the label, for example 0.03f * 100 shows as "3
            // %".
            view.setText(String.valueOf(Math.round(option.getPercent() * 100)) + " %");
        }

        // NEVER is checked whenever the notification is disabled, whatever level is stored.
        if (option == Value.NEVER && !mSettings.isShowDrainingAppsNotification()) {
            view.setChecked(true);
            view.setOnClickListener(new DismissListener());
        } else if (Float.compare(option.getPercent(), mSettings.getDrainingAppsPercentageLimit()) == 0 &&
                mSettings.isShowDrainingAppsNotification()) {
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
            if (this.value == Value.NEVER) {
                // NEVER only disables the notification; the stored level is left untouched.
                mSettings.setShowDrainingAppsNotification(false, true);
            } else {
                mSettings.setShowDrainingAppsNotification(true, true);
                mSettings.setDrainingAppsPercentageLimit(this.value.getPercent());
            }

            // The enabled flag is read back from Settings after the helper call, so the event
            // reports what Settings now holds.
            mTracker.trackEvent(new DrainingAppsLimitChangedTrackedEvent(
                    mSettings.isShowDrainingAppsNotification(),
                    this.value.getPercent()));
            DrainingAppsLimitFragment.this.dismiss();
        }

    }

    private final class DismissListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DrainingAppsLimitFragment.this.dismiss();
        }

    }

}
