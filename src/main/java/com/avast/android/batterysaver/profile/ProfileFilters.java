package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers that filter and rank profiles for ActiveProfileManager. Every method returns a
 * new list and leaves its input unchanged.
 */
public class ProfileFilters {

    /**
     * Filters out disabled profiles from list of all profiles. This filter must be used first.
     * <p/>
     * Otherwise it's left to the caller to sort the profiles
     *
     * @param profileList List of profile we need to filter disabled from.
     * @return profiles List of filtered enabled profiles.
     */
    static List<ProfileProtos.Profile> filterEnabledProfiles(List<ProfileProtos.Profile>
            profileList) {

        List<ProfileProtos.Profile> enabledProfiles = new ArrayList<>();
        for (ProfileProtos.Profile p : profileList) {
            if (p.hasEnabled() && p.isEnabled()) {
                enabledProfiles.add(p);
            }
        }

        return enabledProfiles;
    }

    static List<ProfileProtos.Profile> filterBatteryProfiles(List<ProfileProtos
            .Profile> profilesList) {
        List<ProfileProtos.Profile> batteryProfiles = new ArrayList<>();
        // first make a collection of only properly set battery level profiles
        for (ProfileProtos.Profile p : profilesList) {
            // A battery profile without a battery level has no real score, so it is dropped here.
            if (p.getTriggerType() == ProfileProtos.Profile.TriggerType.BATTERY && p.hasTrigger
                    () && p.getTrigger().hasBatteryLevel()) {
                batteryProfiles.add(p);
            }
        }

        return batteryProfiles;
    }

    static List<ProfileProtos.Profile> sortByBatteryScore(List<ProfileProtos
            .Profile> profilesList, final int batteryPercentage) {

        List<ProfileProtos.Profile> profiles = new ArrayList<>(profilesList);
        Collections.sort(profiles, new Comparator<ProfileProtos.Profile>() {
            @Override
            public int compare(ProfileProtos.Profile lhs, ProfileProtos.Profile rhs) {
                // Descending by battery score, highest first.
                return batteryScore(rhs, batteryPercentage) - batteryScore(lhs, batteryPercentage);
            }
        });

        return profiles;
    }

    static int batteryScore(ProfileProtos.Profile p, int batteryLevel) {
        int batteryScore;
        if (p.hasTrigger() && p.getTrigger().hasBatteryLevel()) {
            // At level 20, trigger 30 scores 80, trigger 20 scores 100 and trigger 10 scores
            // -10. So the smallest trigger level at or above the level wins, and ones below the
            // level never qualify.
            int diff = p.getTrigger().getBatteryLevel() - batteryLevel;
            if (diff >= 0) {
                batteryScore = 100 - diff;
            } else {
                batteryScore = diff;
            }
        } else {
            // A missing trigger or battery level ranks below any match.
            batteryScore = -100;
        }

        return batteryScore;
    }

    static List<ProfileProtos.Profile> filterTimeProfiles(List<ProfileProtos
            .Profile> profilesList) {
        List<ProfileProtos.Profile> timeProfiles = new ArrayList<>();
        // first make a collection of only properly set time profiles
        for (ProfileProtos.Profile p : profilesList) {
            if (p.getTriggerType() == ProfileProtos.Profile.TriggerType.TIME && p.hasTrigger()
                    && p.getTrigger().hasTimeFrom() && p.getTrigger().hasTimeTo()) {
                timeProfiles.add(p);
            }
        }

        return timeProfiles;
    }

    static List<ProfileProtos.Profile> sortByTimeScore(List<ProfileProtos
            .Profile> profilesList, final long timeMillis) {

        List<ProfileProtos.Profile> profiles = new ArrayList<>(profilesList);
        Collections.sort(profiles, new Comparator<ProfileProtos.Profile>() {
            @Override
            public int compare(ProfileProtos.Profile lhs, ProfileProtos.Profile rhs) {
                return timeScore(rhs, timeMillis) - timeScore(lhs, timeMillis);
            }
        });

        return profiles;
    }

    static int timeScore(ProfileProtos.Profile p, long timeMillis) {
        int timeScore;
        ProfileProtos.Profile.Trigger time = p.getTrigger();
        if (p.hasTrigger() && time.hasTimeFrom() && time.hasTimeTo()) {

            Calendar calTime = Calendar.getInstance();
            calTime.setTimeInMillis(timeMillis);
            // Current local time as minutes since midnight, so 13:45 gives 825. Time from and to
            // are compared on this scale.
            int minutesInDay = calTime.get(Calendar.HOUR_OF_DAY) * 60 + calTime.get(Calendar
                    .MINUTE);

            // end time after start time: the interval lies within one day,
            // otherwise it spans midnight
            if (time.getTimeTo() > time.getTimeFrom()) {
                int delta = minutesInDay - time.getTimeFrom();
                // Before the start the score is negative, and after the end it is zero or
                // negative. It is positive only inside [min, max), and a later start scores
                // higher.
                if (delta >= 0) {
                    delta = time.getTimeTo() - minutesInDay;
                    if (delta > 0) {
                        // time in interval
                        delta = 86400 - (minutesInDay - time.getTimeFrom());
                    }
                }
                timeScore = delta;
            } else {
                // Spanning midnight: positive from the start until midnight and from midnight
                // until the end. Outside, the larger of the two non-positive gaps is used.
                int diff = minutesInDay - time.getTimeFrom();
                if (diff >= 0) {

                    // after start time, midnight not reached yet
                    diff = 86400 - (minutesInDay - time.getTimeFrom());

                } else {

                    int diffAfter = time.getTimeTo() - minutesInDay;
                    if (diffAfter > 0) {
                        // after midnight, before end time
                        diff = 86400 - (minutesInDay + 24 * 60 - time.getTimeFrom());
                    } else {
                        // time outside the interval
                        diff = Math.max(diff, diffAfter);
                    }
                }
                timeScore = diff;
            }
        } else {
            // A missing trigger or bounds ranks below any match.
            timeScore = -100;
        }

        return timeScore;
    }

    static List<ProfileProtos.Profile> filterWifiProfiles(List<ProfileProtos
            .Profile> profilesList) {
        List<ProfileProtos.Profile> wifiProfiles = new ArrayList<>();
        // first make a collection of only properly set wi-fi profiles
        for (ProfileProtos.Profile p : profilesList) {
            // At least one condition is required; the condition count is later used for ranking.
            if (p.getTriggerType() == ProfileProtos.Profile.TriggerType.WIFI_VISIBLE &&
                    p.hasTrigger() && p.getTrigger().getConditionsCount() > 0) {
                wifiProfiles.add(p);
            }
        }

        return wifiProfiles;
    }

    static List<ProfileProtos.Profile> sortByWifiStrength(List<ProfileProtos
            .Profile> profilesList) {

        List<ProfileProtos.Profile> orderedProfiles = new ArrayList<>(profilesList);
        Collections.sort(orderedProfiles, new Comparator<ProfileProtos.Profile>() {
            @Override
            public int compare(ProfileProtos.Profile lhs, ProfileProtos.Profile rhs) {
                // ascending here, the list is reversed afterwards (biggest at first)
                if (lhs.hasTrigger() && rhs.hasTrigger()) {
                    // Ascending by condition count, then reversed below so the most conditions
                    // come first. Reversing also flips the order of equal profiles.
                    return lhs.getTrigger().getConditionsCount() - rhs.getTrigger()
                            .getConditionsCount();
                } else if (lhs.hasTrigger()) {
                    return lhs.getTrigger().getConditionsCount();
                } else if (rhs.hasTrigger()) {
                    return -rhs.getTrigger().getConditionsCount();
                } else {
                    return 0;
                }
            }
        });
        Collections.reverse(orderedProfiles);

        return orderedProfiles;
    }

    static List<ProfileProtos.Profile> filterGpsProfiles(List<ProfileProtos
            .Profile> profilesList) {
        List<ProfileProtos.Profile> gpsProfiles = new ArrayList<>();
        // first make a collection of only properly set GPS profiles
        for (ProfileProtos.Profile p : profilesList) {
            // Latitude, longitude and radius must all be set.
            if (p.getTriggerType() == ProfileProtos.Profile.TriggerType.GPS &&
                    p.hasTrigger() && p.getTrigger().hasLatitude() &&
                    p.getTrigger().hasLongitude() && p.getTrigger().hasRadius()) {
                gpsProfiles.add(p);
            }
        }

        return gpsProfiles;
    }

    static List<ProfileProtos.Profile> sortByGpsPriority(List<ProfileProtos
            .Profile> profilesList) {

        List<ProfileProtos.Profile> orderedProfiles = new ArrayList<>(profilesList);
        Collections.sort(orderedProfiles, new Comparator<ProfileProtos.Profile>() {
            @Override
            public int compare(ProfileProtos.Profile lhs, ProfileProtos.Profile rhs) {
                int comparison = 0;
                // ascending here, the list is reversed afterwards (biggest at first)
                if (lhs.hasTrigger() && rhs.hasTrigger()) {
                    if (lhs.getTrigger().hasRadius() && rhs.getTrigger().hasRadius()) {
                        // Ascending by radius, then reversed so the largest radius comes first. A
                        // missing radius ranks as zero.
                        comparison = lhs.getTrigger().getRadius() - rhs.getTrigger().getRadius();
                    } else if (lhs.getTrigger().hasRadius()) {
                        comparison = lhs.getTrigger().getRadius();
                    } else if (rhs.getTrigger().hasRadius()) {
                        comparison = -rhs.getTrigger().getRadius();
                    }
                } else if (lhs.hasTrigger() && lhs.getTrigger().hasRadius()) {
                    comparison = lhs.getTrigger().getRadius();
                } else if (rhs.hasTrigger() && rhs.getTrigger().hasRadius()) {
                    comparison = -rhs.getTrigger().getRadius();
                } // else returns zero

                return comparison;
            }
        });
        Collections.reverse(orderedProfiles);

        return orderedProfiles;
    }
}
