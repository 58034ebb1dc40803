package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.proto.BatterySaverProto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static filters and sorters for profile lists. The sort methods return new lists and leave the
 * input unchanged.
 */
public class ProfileSortingHelper {

    /**
     * @param profiles list of profiles
     * @return only enabled profiles
     */
    static List<BatterySaverProto.Profile> filterEnabled(List<BatterySaverProto.Profile> profiles) {
        List<BatterySaverProto.Profile> result = new ArrayList<>();
        for (BatterySaverProto.Profile profile : profiles) {
            // A profile whose active flag is unset is dropped, even though getActive() would
            // return a default for it.
            if (profile.hasActive() && profile.getActive()) {
                result.add(profile);
            }
        }
        return result;
    }

    /**
     * Filters battery triggered profiles.
     *
     * @param profiles the list of profiles
     * @return filtered list of battery triggered profiles
     */
    static List<BatterySaverProto.Profile> filterBatteryTriggered(List<BatterySaverProto.Profile> profiles) {
        List<BatterySaverProto.Profile> result = new ArrayList<>();
        for (BatterySaverProto.Profile profile : profiles) {
            if (profile.getTriggerType() == BatterySaverProto.Profile.ActivationTriggerType.BATTERY
                    && profile.hasActivationTriggers()
                    && profile.getActivationTriggers().hasBatteryThreshold()) {
                result.add(profile);
            }
        }
        return result;
    }

    /**
     * Returns list of profiles sorted  by proximity to current battery level
     *
     * @param profiles            list of profiles
     * @param currentBatteryLevel current battery level
     * @return sorted copy of the profiles, highest score first
     */
    static List<BatterySaverProto.Profile> sortByBatteryLevel(List<BatterySaverProto.Profile> profiles, final int currentBatteryLevel) {
        // Collections.sort is stable, so profiles with equal scores keep their input order.
        ArrayList<BatterySaverProto.Profile> result = new ArrayList<>(profiles);
        Collections.sort(result, new Comparator<BatterySaverProto.Profile>() {
            @Override
            public int compare(BatterySaverProto.Profile lhs, BatterySaverProto.Profile rhs) {

                // Subtracting lhs from rhs sorts by descending score.
                return batteryScore(rhs, currentBatteryLevel) - batteryScore(lhs, currentBatteryLevel);
            }
        });
        return result;
    }

    static int batteryScore(BatterySaverProto.Profile profile, int currentBatteryLevel) {
        // Without a battery threshold the score stays at -100.
        int result = -100;

        if (profile.hasActivationTriggers() && profile.getActivationTriggers().hasBatteryThreshold()) {
            int threashold = profile.getActivationTriggers().getBatteryThreshold();
            // A threshold at or above the level scores 100 minus the gap. With threshold 30 and
            // level 20 the score is 100 - 10 = 90. With threshold 20 and level 30 the score is
            // -10, below every reached threshold.
            result = threashold - currentBatteryLevel;
            if (result >= 0) {
                result = 100 - result;
            }
        }

        return result;
    }

    /**
     * Filters time triggered profiles
     *
     * @param profiles the list of profiles
     * @return filtered list of time triggered profiles
     */
    static List<BatterySaverProto.Profile> filterTimeTriggered(List<BatterySaverProto.Profile> profiles) {
        List<BatterySaverProto.Profile> result = new ArrayList<>();
        for (BatterySaverProto.Profile profile : profiles) {
            if (profile.getTriggerType() == BatterySaverProto.Profile.ActivationTriggerType.TIME
                    && profile.hasActivationTriggers()
                    && profile.getActivationTriggers().hasStartTime()
                    && profile.getActivationTriggers().hasEndTime()) {
                result.add(profile);
            }
        }
        return result;
    }

    static List<BatterySaverProto.Profile> sortByTimeUntilActive(List<BatterySaverProto.Profile> profiles, final long currentTime) {
        ArrayList<BatterySaverProto.Profile> result = new ArrayList<>(profiles);
        Collections.sort(result, new Comparator<BatterySaverProto.Profile>() {
            @Override
            public int compare(BatterySaverProto.Profile lhs, BatterySaverProto.Profile rhs) {

                return timeScore(rhs, currentTime) - timeScore(lhs, currentTime);
            }
        });
        return result;
    }

    static int timeScore(BatterySaverProto.Profile profile, long currentTime) {
        int result = -100;
        // Read before the hasActivationTriggers check below; protobuf getters return a default
        // instance when the field is unset.
        BatterySaverProto.Profile.ActivationTriggers triggers = profile.getActivationTriggers();

        if (profile.hasActivationTriggers() && triggers.hasStartTime() && triggers.hasEndTime()) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            // Minutes since local midnight; start and end times are compared on this scale. For
            // example, 10:00 gives 600.
            int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            if (triggers.getEndTime() > triggers.getStartTime()) {
                // With start 480 and end 1020, now 600 scores 86400 - 120 = 86280. Now 420 scores
                // -60 and now 1080 scores -60, both negative.
                result = now - triggers.getStartTime();

                if (result >= 0) {
                    // currently active, rewarded by remaining duration
                    result = triggers.getEndTime() - now;

                    // must be more than zero, otherwise it is not active
                    if (result > 0) {
                        // Inside the window the score falls as more time since the start passes.
                        result = 24 * 60 * 60 - (now - triggers.getStartTime());
                    }
                }

            } else {
                // start time is after end time i.e. crosses midnight
                result = now - triggers.getStartTime();
                if (result >= 0) {
                    // currently active, rewarded by remaining duration
                    result = 24 * 60 * 60 - result;
                } else {
                    result = triggers.getEndTime() - now;
                    if (result > 0) {
                        result = 24 * 60 * 60 - (now + 24 * 60 - triggers.getStartTime());
                    } else {
                        // Reached only outside the window. Now 600 scores max(-720, -240) = -240.
                        result = Math.max(now - triggers.getStartTime(), triggers.getEndTime() - now);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns list of GPS triggered profiles.
     *
     * @param profiles list of profiles
     * @return GPS triggered profiles list
     */
    static List<BatterySaverProto.Profile> filterGpsTriggered(List<BatterySaverProto.Profile> profiles) {
        List<BatterySaverProto.Profile> result = new ArrayList<>();
        for (BatterySaverProto.Profile profile : profiles) {
            if (profile.getTriggerType() == BatterySaverProto.Profile.ActivationTriggerType.GPS
                    && profile.hasActivationTriggers()
                    && profile.getActivationTriggers().hasLatitude()
                    && profile.getActivationTriggers().hasLongitude()
                    && profile.getActivationTriggers().hasRadius()) {
                result.add(profile);
            }
        }

        return result;
    }

    /**
     * Sorts list of GPS triggered profiles by radius, no proximity
     *
     * @param profiles list of profiles
     * @return GPS triggered profiles, sorted in radius size, last one is with the smallest radius
     */
    static List<BatterySaverProto.Profile> sortByPriority(List<BatterySaverProto.Profile> profiles) {
        ArrayList<BatterySaverProto.Profile> result = new ArrayList<>(profiles);
        Collections.sort(result, new Comparator<BatterySaverProto.Profile>() {
            @Override
            public int compare(BatterySaverProto.Profile lhs, BatterySaverProto.Profile rhs) {
                // The comparator returns 0 when neither profile has a radius, leaving their order
                // from the stable sort.
                int result = 0;

                if (lhs.hasActivationTriggers() && rhs.hasActivationTriggers()) {
                    if (lhs.getActivationTriggers().hasRadius() && rhs.getActivationTriggers().hasRadius()) {
                        result = lhs.getActivationTriggers().getRadius() - rhs.getActivationTriggers().getRadius();
                    } else if (lhs.getActivationTriggers().hasRadius()) {
                        // For positive radii, a profile lacking a radius is ordered as if its
                        // radius were zero.
                        result = lhs.getActivationTriggers().getRadius();
                    } else if (rhs.getActivationTriggers().hasRadius()) {
                        result =-rhs.getActivationTriggers().getRadius();
                    }
                } else if (lhs.hasActivationTriggers() && lhs.getActivationTriggers().hasRadius()) {
                    result = lhs.getActivationTriggers().getRadius();
                } else if (rhs.hasActivationTriggers() && rhs.getActivationTriggers().hasRadius()) {
                    result = -rhs.getActivationTriggers().getRadius();
                }

                return result;
            }
        });

        // make profiles with the largest radius appear first
        Collections.reverse(result);
        return result;
    }

    /**
     * Filters Wifi proximity trigger profiles
     *
     * @param profiles list of profiles
     * @return filtered list of profiles defined by wifi networks being visible
     */
    static List<BatterySaverProto.Profile> filterWifiVisible(List<BatterySaverProto.Profile> profiles) {
        List<BatterySaverProto.Profile> result = new ArrayList<>();
        for (BatterySaverProto.Profile profile : profiles) {
            if (profile.getTriggerType() == BatterySaverProto.Profile.ActivationTriggerType.WIFI_VISIBLE
                    && profile.hasActivationTriggers()
                    && profile.getActivationTriggers().getVisibleWifiNetworksCount() > 0) {
                result.add(profile);
            }
        }
        return result;
    }

    /**
     * Ordered by how many visible networks each profile lists; a profile without activation
     * triggers counts as zero.
     */
    static List<BatterySaverProto.Profile> sortByWifiSignal(List<BatterySaverProto.Profile> profiles) {
        ArrayList<BatterySaverProto.Profile> result = new ArrayList<>(profiles);
        Collections.sort(result, new Comparator<BatterySaverProto.Profile>() {
            @Override
            public int compare(BatterySaverProto.Profile lhs, BatterySaverProto.Profile rhs) {
                int result = 0;

                if (lhs.hasActivationTriggers() && rhs.hasActivationTriggers()) {
                    result = lhs.getActivationTriggers().getVisibleWifiNetworksCount()
                            - rhs.getActivationTriggers().getVisibleWifiNetworksCount();
                } else if (lhs.hasActivationTriggers()) {
                    result = lhs.getActivationTriggers().getVisibleWifiNetworksCount();
                } else if (rhs.hasActivationTriggers()) {
                    result = -rhs.getActivationTriggers().getVisibleWifiNetworksCount();
                }

                return result;
            }
        });

        // make profiles with most visible wifi networks appear first
        Collections.reverse(result);
        return result;
    }

}
