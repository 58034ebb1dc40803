package com.avast.android.batterysaver.view;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile;
import com.avast.android.device.settings.toggle.MobileData;

import javax.inject.Inject;

/**
 * View for displaying settings contained in specific Profile.
 */
public class ProfileCardSettingsView extends LinearLayout {

    @Inject
    MobileData mMobileData;

    @InjectView(R.id.profile_internet_label)
    TextView profileInternetLabel;

    @InjectView(R.id.profile_internet_text)
    TextView profileInternet;

    @InjectView(R.id.profile_brightness_label)
    TextView profileBrightnessLabel;

    @InjectView(R.id.profile_brightness_text)
    TextView profileBrightness;

    @InjectView(R.id.profile_timeout_label)
    TextView profileTimeoutLabel;

    @InjectView(R.id.profile_timeout_text)
    TextView profileTimeout;

    @InjectView(R.id.vertical_line)
    View verticalLine;

    @InjectView(R.id.horizontal_line)
    View horizontalLine;

    public ProfileCardSettingsView(Context context) {
        this(context, null);
    }

    public ProfileCardSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileCardSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection runs first because the label text below reads mMobileData.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        inflate(context, R.layout.layout_profile_settings, this);
        // Views are bound only after inflation; before this line every view field is null.
        ButterKnife.inject(this);
        setVerticalOrientation();

        // Chosen once at construction, so the label does not follow later changes in mobile data
        // availability.
        profileInternetLabel.setText(mMobileData.isMobileDataAvailable() ?
                getResources().getString(R.string.l_profile_settings_internet) :
                getResources().getString(R.string.l_profile_settings_wifi));
    }

    private void setVerticalOrientation() {
        this.setOrientation(VERTICAL);
    }

    public void setProfile(Profile profile) {
        Profile.UserVisibleSettings.Internet internet = profile.getUserVisibleSettings().getInternet();
        // There is no default branch, so any other value leaves the previous text in place.
        switch (internet) {
            case ALWAYS_ON:
                profileInternet.setText(R.string.l_profile_internet_on);
                break;
            case OPTIMIZED:
                profileInternet.setText(R.string.l_profile_internet_optimized);
                break;
            case ALWAYS_OFF:
                profileInternet.setText(R.string.l_profile_internet_off);
                break;
        }

        final Profile.DeviceSettings deviceSettings = profile.getDeviceSettings();
        if (deviceSettings.getBrightnessState() == Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL) {
            // Level 0..255 is shown as a truncated percentage: 128 / 255 * 100 = 50.19, shown as
            // "50%"; 255 is shown as "100%".
            profileBrightness.setText((int) ((float) deviceSettings.getBrightnessLevel() / 255f * 100) + "%");
        } else {
            // Before API 21 the automatic mode is labelled "auto"; from API 21 on it is labelled
            // "adaptive".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                profileBrightness.setText(R.string.l_profile_settings_brightness_auto);
            } else {
                profileBrightness.setText(R.string.l_profile_settings_brightness_adaptive);
            }
        }

        int timeoutSec = deviceSettings.getScreenTimeout();
        // Under a minute is shown in seconds (45 shows "45 sec"). Otherwise minutes are truncated,
        // so 90 shows "1 min".
        if (timeoutSec < 60) {
            profileTimeout.setText(String.valueOf(timeoutSec) + " " + getContext().getString(R.string.l_profile_settings_sec));
        } else {
            int timeoutMin = timeoutSec / 60;
            profileTimeout.setText(String.valueOf(timeoutMin) + " " + getContext().getString(R.string.l_profile_settings_min));
        }
    }

    /**
     * Allows for specifying information about the background so text and lines are drawn appropriately.
     *
     * @param active whether the profile contained in this settings is currently active (applied)
     */
    public void setCurrentProfile(boolean active) {
        // Both branches restyle the same six texts and two separators, so switching state never
        // leaves a view in the other style.
        if (active) {
            profileInternet.setTextAppearance(getContext(), R.style.Text_XLarge_Inverse);
            profileInternetLabel.setTextAppearance(getContext(), R.style.Text_Normal_Inverse);
            profileBrightness.setTextAppearance(getContext(), R.style.Text_XLarge_Inverse);
            profileBrightnessLabel.setTextAppearance(getContext(), R.style.Text_Normal_Inverse);
            profileTimeout.setTextAppearance(getContext(), R.style.Text_XLarge_Inverse);
            profileTimeoutLabel.setTextAppearance(getContext(), R.style.Text_Normal_Inverse);
            horizontalLine.setBackgroundResource(R.color.separator_color_inverse);
            verticalLine.setBackgroundResource(R.color.separator_color_inverse);
        } else {
            profileInternet.setTextAppearance(getContext(), R.style.Text_XLarge_Secondary);
            profileInternetLabel.setTextAppearance(getContext(), R.style.Text_Normal_Secondary);
            profileBrightness.setTextAppearance(getContext(), R.style.Text_XLarge_Secondary);
            profileBrightnessLabel.setTextAppearance(getContext(), R.style.Text_Normal_Secondary);
            profileTimeout.setTextAppearance(getContext(), R.style.Text_XLarge_Secondary);
            profileTimeoutLabel.setTextAppearance(getContext(), R.style.Text_Normal_Secondary);
            horizontalLine.setBackgroundResource(R.color.separator_color);
            verticalLine.setBackgroundResource(R.color.separator_color);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is saved, not its children's. Cards that share child ids
        // therefore cannot overwrite each other's restored state.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Must stay paired with the save above, or children look for state that was never stored.
        super.dispatchThawSelfOnly(container);
    }

}
