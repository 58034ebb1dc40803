package com.avast.android.batterysaver.profile;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.Trigger;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.TriggerType;
import com.avast.android.batterysaver.util.AddressFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProfileTriggerUtils {
    /**
     * Returns whether the profile is Home/Work profile or not (not depending on profile being
     * used at the moment).
     */
    public static boolean isHomeOrWork(Profile p) {
        // Matching is by profile name alone, so a renamed profile no longer counts as Home or
        // Work.
        String name = p.getName();
        return ProfileType.HOME.getName().equals(name) || ProfileType.WORK.getName().equals(name);
    }

    public static boolean isNight(Profile p) {
        return ProfileType.NIGHT.getName().equals(p.getName());
    }
    
    public static boolean isSuperSaving(Profile p) {
        return ProfileType.SUPER_SAVING.getName().equals(p.getName());
    }

    /**
     * Returns active trigger or TriggerType.NONE
     */
    public static TriggerType getActiveTrigger(Profile p) {
        if (p.hasTrigger()) {
            Trigger t = p.getTrigger();
            TriggerType triggerType = p.getTriggerType();
            // Each type counts as active only when all of its required fields are set. A partly
            // filled trigger, or a type not listed here, falls through to NONE.
            switch (triggerType) {
                case GPS:
                    if (t.hasLatitude() && t.hasLongitude() && t.hasRadius()) {
                        return triggerType;
                    }
                    break;
                case WIFI_VISIBLE:
                    if (t.getConditionsCount() > 0) {
                        return triggerType;
                    }
                    break;
                case BATTERY:
                    if (t.hasBatteryLevel()) {
                        return triggerType;
                    }
                    break;
                case TIME:
                    if (t.hasTimeFrom() && t.hasTimeTo()) {
                        return triggerType;
                    }
                    break;
            }
        }
        return TriggerType.NONE;
    }

    /**
     * Returns an empty string when the profile has no trigger or its trigger is not active.
     */
    public static String getTriggerDescription(Profile profile, Context context) {
        Trigger trigger = profile.getTrigger();
        String result = "";
        if (profile.hasTrigger()) {
            switch (getActiveTrigger(profile)) {
                case GPS:
                    // A label that is present but empty falls back to the formatted coordinates.
                    String triggerText = trigger.hasLabel() && !TextUtils.isEmpty(trigger.getLabel()) ? trigger.getLabel() : AddressFormatter.formatCoordinates(trigger.getLatitude(), trigger.getLongitude());
                    result = context.getString(R.string.profile_trigger_geo_visible, triggerText);
                    break;
                case BATTERY:
                    String percents = trigger.getBatteryLevel() + "%";
                    result = context.getString(R.string.profile_trigger_battery_level, percents);
                    break;
                case TIME:
                    int startMins = trigger.getTimeFrom();
                    int endMins = trigger.getTimeTo();
                    DateFormat timeFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
                    Calendar startCal = Calendar.getInstance();
                    // Start and end are minutes from midnight, so 450 becomes 7:30. Only hour and
                    // minute are set on today's calendar, and only the time part is formatted.
                    startCal.set(Calendar.HOUR_OF_DAY, startMins / 60);
                    startCal.set(Calendar.MINUTE, startMins % 60);
                    Calendar endCal = Calendar.getInstance();
                    endCal.set(Calendar.HOUR_OF_DAY, endMins / 60);
                    endCal.set(Calendar.MINUTE, endMins % 60);
                    result = context.getString(R.string.profile_trigger_time, timeFormat.format(startCal.getTime()), timeFormat.format(endCal.getTime()));
                    break;
                case WIFI_VISIBLE:
                    // Index 0 always exists here, because getActiveTrigger reports WIFI_VISIBLE
                    // only when the trigger has at least one condition.
                    String ssid = trigger.getConditions(0).getName();
                    result = context.getString(R.string.profile_trigger_wifi_visible, ssid);
                    break;
            }
        }
        return result;
    }
}
