package com.avast.android.batterysaver.profile;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.util.GeocoderUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Static helpers that classify profiles by their built-in id and turn a profile's activation
 * triggers into a dashboard label.
 */
public class ProfileTriggerTypeHelper {

    /**
     * Matches by id only, so a profile with any other id never counts as home or work, whatever
     * its settings.
     */
    public static boolean isHomeOrWorkProfile(BatterySaverProto.Profile profile) {
        String profileId = profile.getId();
        return BuiltInProfile.HOME.getId().equals(profileId) || BuiltInProfile.WORK.getId().equals(profileId);
    }

    public static boolean isNightProfile(BatterySaverProto.Profile profile) {
        return BuiltInProfile.NIGHT.getId().equals(profile.getId());
    }

    public static boolean isSuperSavingProfile(BatterySaverProto.Profile profile) {
        return BuiltInProfile.SUPER_SAVING.getId().equals(profile.getId());
    }

    /**
     * Returns the stored type only when the fields that type needs are set. Otherwise it returns
     * NONE, which also covers a profile without triggers and any type outside these four.
     */
    public static BatterySaverProto.Profile.ActivationTriggerType getActivationTriggerType(BatterySaverProto.Profile profile) {
        if (profile.hasActivationTriggers()) {
            BatterySaverProto.Profile.ActivationTriggers triggers = profile.getActivationTriggers();
            BatterySaverProto.Profile.ActivationTriggerType type = profile.getActivationTriggerType();

            switch (type) {
                case GPS:
                    // A GPS trigger needs all three of latitude, longitude and radius.
                    if (triggers.hasLatitude() && triggers.hasLongitude() && triggers.hasRadius()) {
                        return type;
                    }
                    break;
                case WIFI_VISIBLE:
                    if (triggers.getWifiNetworksCount() > 0) {
                        return type;
                    }
                    break;
                case TIME:
                    if (triggers.hasFromTime() && triggers.hasToTime()) {
                        return type;
                    }
                    break;
                case BATTERY:
                    if (triggers.hasBatteryLevel()) {
                        return type;
                    }
                    break;
            }
        }

        return BatterySaverProto.Profile.ActivationTriggerType.NONE;
    }

    /**
     * Returns an empty string when the profile has no triggers or its type resolves to NONE.
     */
    public static String getTriggerLabel(BatterySaverProto.Profile profile, Context context) {
        String result = "";
        BatterySaverProto.Profile.ActivationTriggers triggers = profile.getActivationTriggers();

        if (profile.hasActivationTriggers()) {
            BatterySaverProto.Profile.ActivationTriggerType type = getActivationTriggerType(profile);
            switch (type) {
                case GPS:
                    // An empty location name falls back to the formatted coordinates, just like a
                    // missing one.
                    String location = triggers.hasLocationName() && !TextUtils.isEmpty(triggers.getLocationName())
                        ? triggers.getLocationName() : GeocoderUtils.formatCoordinates(triggers.getLatitude(), triggers.getLongitude());
                    result = context.getString(R.string.l_dashboard_trigger_label_gps_position, location);
                    break;
                case WIFI_VISIBLE:
                    // Index 0 exists because getActivationTriggerType reports WIFI_VISIBLE only
                    // when at least one network is listed.
                    String ssid = triggers.getWifiNetworks(0).getSsid();
                    result = context.getString(R.string.l_dashboard_trigger_label_wifi_position, ssid);
                    break;
                case TIME:
                    // Both values are minutes since midnight, e.g. 1350 gives hour 22 and minute
                    // 30.
                    int fromTime = triggers.getFromTime();
                    int toTime = triggers.getToTime();

                    // Short time format of the default locale
                    final DateFormat timeFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);

                    // Only the hour and minute are set. The date stays today's and does not appear
                    // in the short time format.
                    Calendar fromTimeCalendar = Calendar.getInstance();
                    fromTimeCalendar.set(Calendar.HOUR_OF_DAY, fromTime / 60);
                    fromTimeCalendar.set(Calendar.MINUTE, fromTime % 60);

                    Calendar toTimeCalendar = Calendar.getInstance();
                    toTimeCalendar.set(Calendar.HOUR_OF_DAY, toTime / 60);
                    toTimeCalendar.set(Calendar.MINUTE, toTime % 60);

                    result = context.getString(R.string.l_dashboard_trigger_label_time, timeFormat.format(fromTimeCalendar.getTime()), timeFormat.format(toTimeCalendar.getTime()));
                    break;
                case BATTERY:
                    int level = triggers.getBatteryLevel();
                    // A level of 40 is passed as "40%".
                    result = context.getString(R.string.l_dashboard_trigger_label_battery_level, level + "%");
                    break;
            }
        }

        return result;
    }
}
