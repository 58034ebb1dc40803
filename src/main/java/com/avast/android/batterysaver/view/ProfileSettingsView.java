/*
 * Shows a full or compact summary of a battery profile's device settings: icons drawn enabled or
 * disabled, plus brightness and screen-timeout text. The constructor reads the compact flag from
 * XML attributes and inflates the matching layout. It then fills the view fields through
 * ButterKnife and sets orientation, background and padding. setProfile must be called afterwards
 * to push a profile's values into those views.
 */
package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R$styleable;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile$DeviceSettings;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile$DeviceSettings$ScreenBrightnessState;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile$DeviceSettings$WifiState;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile$ScreenOffSettings$InternetState;
import com.avast.android.batterysaver.util.MobileDataUtil;

/**
 * A view showing a summary of profile settings.
 */
public class ProfileSettingsView extends LinearLayout {

    /**
     * These view fields are package-private so the injector can assign them; they stay null until
     * the constructor's ButterKnife.inject call.
     */
    ImageView wifiIcon;

    ImageView mobileDataIcon;

    ImageView syncIcon;

    ImageView bluetoothIcon;

    ImageView hapticIcon;


    TextView brightnessText;

    TextView timeoutText;

    /**
     * Set once in the constructor from the first attribute of the ProfileSettingsView styleable;
     * it picks the layout, background and padding and is not changed afterwards.
     */
    private boolean compact = false;

    public ProfileSettingsView(Context context) {
        this(context, null);
    }

    public ProfileSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileSettingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With null attrs, as from the one-argument constructor, the default false is used.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R$styleable.ProfileSettingsView);
        compact = styledAttributes.getBoolean(0, false);
        // The TypedArray is recycled once the flag is read and must not be used after this.
        styledAttributes.recycle();

        if (!compact) {
            inflate(context, 2130903137, this);
        } else {
            inflate(context, 2130903138, this);
        }
        // Must follow inflate, since the fields are looked up among the inflated children.
        ButterKnife.inject(this);

        applyStyle();
    }

    private void applyStyle() {
        Resources res = getContext().getResources();

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // setBackground exists only from API 16, so older versions set the same drawables through
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (!compact) {
                setBackground(res.getDrawable(2130837578));
            } else {
                setBackground(res.getDrawable(2130837579));
            }
        } else {
            if (!compact) {
                setBackgroundDrawable(res.getDrawable(2130837578));
            } else {
                setBackgroundDrawable(res.getDrawable(2130837579));
            }
        }

        if (compact) {
            int paddingSides = res.getDimensionPixelSize(2131361860);
            int paddingTopBottom = res.getDimensionPixelSize(2131361867);
            setPadding(paddingSides, paddingTopBottom, paddingSides, paddingTopBottom);
        }
    }

    public void setProfile(BatterySaverProto$Profile profile) {
        BatterySaverProto$Profile$DeviceSettings settings = profile.getDeviceSettings();
        // Automatic Wi-Fi counts as on for the icon.
        boolean wifiOn = settings.getWifiState().equals(BatterySaverProto$Profile$DeviceSettings$WifiState.WIFI_ON)
                || settings.getWifiState().equals(BatterySaverProto$Profile$DeviceSettings$WifiState.WIFI_AUTO);
        wifiIcon.setEnabled(wifiOn);
        mobileDataIcon.setEnabled(settings.getMobileData());
        // Sync shows as enabled only if some network is on and internet is not switched off while
        // the screen is off.
        syncIcon.setEnabled((wifiOn || settings.getMobileData()) &&
                profile.getScreenOffSettings().getInternetState() != BatterySaverProto$Profile$ScreenOffSettings$InternetState.INTERNET_OFF);
        // Where mobile data is not supported, the mobile-data and sync icons are hidden whatever
        // their state.
        if (!MobileDataUtil.isSupported()) {
            mobileDataIcon.setVisibility(GONE);
            syncIcon.setVisibility(GONE);
        }
        bluetoothIcon.setEnabled(settings.getBluetooth());
        hapticIcon.setEnabled(settings.getHapticFeedback());
        if (settings.getScreenBrightnessState() == BatterySaverProto$Profile$DeviceSettings$ScreenBrightnessState.BRIGHTNESS_MANUAL) {
            // Manual brightness is on a 0 to 255 scale and is shown as a truncated percentage,
            // e.g. 128 gives 50.19 and prints "50%".
            brightnessText.setText((int) (settings.getScreenBrightness() / 255f * 100) + "%");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            brightnessText.setText(2131624217);
        } else {
            brightnessText.setText(2131624216);
        }
        // The timeout number is followed by a space and a localized string, e.g. 30 gives "30 "
        // followed by that string.
        timeoutText.setText(String.valueOf(settings.getScreenTimeout()) + " " + getContext().getString(2131624220));
    }
}
