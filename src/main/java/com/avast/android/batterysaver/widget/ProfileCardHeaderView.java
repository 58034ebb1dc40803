/*
 * Renders the header of a profile card: its name, a line describing what activates it, an active
 * indicator and a time difference from BatteryChangeManager. setProfile stores the profile, picks
 * one trigger from its activation triggers and fills the trigger and extra-time texts, while
 * setCurrentProfile switches the indicator and text styles. While attached to a window the view is
 * registered on the event bus, so each EstimateChangedEvent recomputes the extra time for the
 * stored profile. The trigger line is visible only when the profile's activation is enabled and a
 * trigger was found.
 */
package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.battery.BatteryChangeManager;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.receiver.event.EstimateChangedEvent;
import com.avast.android.batterysaver.util.GeocoderUtils;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.dagger.DaggerUtils;
import com.avast.android.shepherd.Shepherd;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class ProfileCardHeaderView extends RelativeLayout {
    TextView title;
    TextView triggerValue;
    ImageView activeIndicator;
    TextView extraTime;

    @Inject
    Bus mBus;
    @Inject
    BatteryChangeManager mBatteryChangeManager;
    @Inject
    TimeUtil mTimeUtil;
    /**
     * Last profile given to setProfile; null before that, which formatSavedTime tolerates if an
     * estimate event arrives first.
     */
    private BatterySaverProto.Profile profile;

    /**
     * Names which of the fields below are current; values left from an earlier trigger stay but
     * are not read.
     */
    private ProfileTrigger trigger;
    private boolean currentProfile;

    // variables filled according to trigger type
    private double latitude;
    private double longitude;
    private String locationName;
    /**
     * Minutes since midnight, e.g. 450 for 7:30.
     */
    private int startMinute;
    private int endMinute;
    private int batteryLevel;

    public ProfileCardHeaderView(Context context) {
        this(context, null);
    }

    public ProfileCardHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection runs before inflation and is skipped in the layout editor, leaving the injected
     * fields null there; the attach and detach hooks skip the bus for the same reason.
     */
    public ProfileCardHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            DaggerUtils.inject(context, this);
        }

        initView();
        // init fields
        trigger = ProfileTrigger.NONE;
    }

    private void initView() {
        inflate(getContext(), R.layout.view_profile_card_header, this);
        ButterKnife.inject(this, this);
    }

    /**
     * Expects a non-null profile.
     */
    public void setProfile(BatterySaverProto.Profile profile) {
        this.profile = profile;
        currentProfile = profile.hasActivationEnabled() && profile.getActivationEnabled();
        title.setText(profile.getName());

        trigger = resolveTrigger(profile);
        updateTriggerValue();
        updateExtraTime(profile);
    }

    /**
     * Priority is fixed: a location with its flag and both coordinates beats a time window with
     * both ends, which beats a battery level; anything else yields NONE. An empty location name
     * becomes null so the address is derived from the coordinates.
     */
    private ProfileTrigger resolveTrigger(BatterySaverProto.Profile profile) {
        if (profile.hasActivationTriggers()) {
            BatterySaverProto.Profile.ActivationTriggers triggers = profile.getActivationTriggers();

            if (triggers.hasLocation() && triggers.hasLatitude() && triggers.hasLongitude()) {
                latitude = triggers.getLatitude();
                longitude = triggers.getLongitude();
                if (triggers.hasLocationName() && !triggers.getLocationName().equals("")) {
                    locationName = triggers.getLocationName();
                } else {
                    locationName = null;
                }
                return ProfileTrigger.LOCATION;
            } else if (triggers.hasStartTime() && triggers.hasEndTime()) {
                startMinute = triggers.getStartTime();
                endMinute = triggers.getEndTime();
                return ProfileTrigger.TIME;
            } else if (triggers.hasBatteryLevel()) {
                batteryLevel = triggers.getBatteryLevel();
                return ProfileTrigger.BATTERY_LEVEL;
            }
        }
        return ProfileTrigger.NONE;
    }

    /**
     * Applies the active or inactive indicator and text styles, then re-evaluates the trigger
     * line's visibility.
     */
    public void setCurrentProfile(boolean currentProfile) {
        if (currentProfile) {
            activeIndicator.setVisibility(View.VISIBLE);
            title.setTextAppearance(getContext(), R.style.PrimaryTitleText_Bright);
            triggerValue.setTextAppearance(getContext(), R.style.CardTitleText_Medium);
            extraTime.setTextAppearance(getContext(), R.style.CardText_Bright);
        } else {
            activeIndicator.setVisibility(View.GONE);
            title.setTextAppearance(getContext(), R.style.PrimaryTitleText);
            triggerValue.setTextAppearance(getContext(), R.style.PrimaryText);
            extraTime.setTextAppearance(getContext(), R.style.CardText);
        }
        updateVisibility();
    }

    @Subscribe
    public void onEstimateChanged(EstimateChangedEvent event) {
        updateExtraTime(profile);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            mBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            mBus.unregister(this);
        }
    }


    private void updateTriggerValue() {
        String html;
        Calendar from;
        Calendar to;

        // NONE sets no text, so earlier text stays, but updateVisibility hides the line.
        switch (trigger) {
            case LOCATION:
                // if we have locationName show that, otherwise convert position to street/city name
                String location = locationName != null ? locationName : GeocoderUtils.getAddress(latitude, longitude);
                // The value is bolded and placed into the string resource before Html.fromHtml
                // parses the markup.
                html = getContext().getString(R.string.profile_tile_location, "<b>" + location + "</b>");
                triggerValue.setText(Html.fromHtml(html));
                break;

            case TIME:
                // get start time in actual format
                DateFormat timeFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
                from = Calendar.getInstance();
                from.set(Calendar.HOUR_OF_DAY, startMinute / 60);
                from.set(Calendar.MINUTE, startMinute % 60);

                to = Calendar.getInstance();
                to.set(Calendar.HOUR_OF_DAY, endMinute / 60);
                to.set(Calendar.MINUTE, endMinute % 60);

                html = getContext().getString(R.string.profile_tile_time,
                        "<b>" + timeFormat.format(from.getTime()) + "</b>", "<b>" + timeFormat.format(to.getTime()) + "</b>");

                triggerValue.setText(Html.fromHtml(html));

                break;

            case BATTERY_LEVEL:
                html = getContext().getString(R.string.profile_tile_battery, "<b>" + batteryLevel + "%</b>");

                triggerValue.setText(Html.fromHtml(html));
                break;
        }

        updateVisibility();
    }

    private void updateVisibility() {
        if (currentProfile && trigger != ProfileTrigger.NONE) {
            triggerValue.setVisibility(View.VISIBLE);
        } else {
            triggerValue.setVisibility(View.GONE);
        }
    }


    /**
     * Gated by the allow_saved_time config flag; when it is off, or formatSavedTime returns null,
     * the view is hidden.
     */
    private void updateExtraTime(BatterySaverProto.Profile profile) {

        if (Shepherd.getInstance().getConfig().getBoolean("allow_saved_time")) {

            String differenceString = formatSavedTime(profile);

            extraTime.setText(differenceString);
            extraTime.setVisibility(TextUtils.isEmpty(differenceString) ? View.GONE : View.VISIBLE);

        } else {
            extraTime.setVisibility(View.GONE);
        }
    }

    /**
     * Null for a null profile or a negative difference; zero and above are formatted by TimeUtil
     * with a leading plus, so 0 still shows.
     */
    private String formatSavedTime(BatterySaverProto.Profile profile) {
        String differenceString = null;
        if (profile != null) {
            long difference = mBatteryChangeManager.getTimeDifference(profile);
            if (difference >= 0) {
                differenceString = "+" + mTimeUtil.formatDuration(difference, true);
            }
        }
        return differenceString;
    }

    /**
     * Freezing only this view keeps child views with fixed ids out of saved state, so several
     * cards on one screen cannot overwrite each other's children; content returns only through
     * setProfile.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // override this so individual child views are not "saved"
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    public enum ProfileTrigger {
        LOCATION, TIME, BATTERY_LEVEL, NONE
    }
}
