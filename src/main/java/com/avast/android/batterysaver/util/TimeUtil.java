package com.avast.android.batterysaver.util;

import android.content.Context;
import android.support.v4.util.Pair;

import com.avast.android.batterysaver.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimeUtil {

    private Context context;

    @Inject
    public TimeUtil(Context context) {
        this.context = context;
    }

    /**
     * Gives hours:minutes:seconds:millis, so 3,723,004 ms becomes "01:02:03:004". Hours do not
     * roll over into days and can be wider than two digits.
     */
    public String formatDuration(long duration) {
        return String.format("%02d:%02d:%02d:%03d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)),
                TimeUnit.MILLISECONDS.toMillis(duration) -
                TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(duration))
                );
    }

    public String getDurationText(long timeInMs, boolean useCompactFormat) {
        // Two or more days are shown as days. From one hour up to two days the text counts hours,
        // so 1 day 5 h is "29" hours. Below one hour it counts minutes, which can be 0.
        long days = TimeUnit.MILLISECONDS.toDays(timeInMs);

        String durationText;
        if (days >= 2) {
            // The plural form is chosen from the int cast, while the long value fills the
            // placeholder.
            int daysCompatible = (int) days;
            int stringId = useCompactFormat ? R.plurals.duration_full_days_short : R.plurals.duration_full_days;
            durationText = context.getResources().getQuantityString(stringId, daysCompatible, days);
        } else {
            long hours = TimeUnit.MILLISECONDS.toHours(timeInMs);
            if (hours >= 1) {
                int hoursCompatible = (int) hours;
                int stringId = useCompactFormat ? R.plurals.duration_full_hours_short : R.plurals.duration_full_hours;
                durationText = context.getResources().getQuantityString(stringId, hoursCompatible, hours);
            } else {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMs);
                int minutesCompatible = (int) minutes;
                int stringId = useCompactFormat ? R.plurals.duration_full_minutes_short : R.plurals.duration_full_minutes;
                durationText = context.getResources().getQuantityString(stringId, minutesCompatible, minutes);
            }
        }

        return durationText;
    }

    /**
     * Returns the number and the unit word apart, using the same day/hour/minute thresholds as
     * getDurationText but always the short strings.
     */
    public Pair<String, String> getDurationParts(long timeInMs) {
        long days = TimeUnit.MILLISECONDS.toDays(timeInMs);

        Pair<String, String> durationParts;
        if (days >= 2) {
            int daysCompatible = (int) days;
            int stringId = R.plurals.duration_full_days_short;
            // The plural text is fetched unformatted, so its "%d" placeholder is still there;
            // removing it and trimming leaves only the unit word.
            String wordsRed = context.getResources().getQuantityString(stringId, daysCompatible).replace("%d", "").trim();
            durationParts = new Pair<String, String>(String.valueOf(days), wordsRed);
        } else {
            long hours = TimeUnit.MILLISECONDS.toHours(timeInMs);
            if (hours >= 1) {
                int hoursCompatible = (int) hours;
                int stringId = R.plurals.duration_full_hours_short;
                String wordsRed = context.getResources().getQuantityString(stringId, hoursCompatible).replace("%d", "").trim();
                durationParts = new Pair<String, String>(String.valueOf(hours), wordsRed);
            } else {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMs);
                int minutesCompatible = (int) minutes;
                int stringId = R.plurals.duration_full_minutes_short;
                String wordsRed = context.getResources().getQuantityString(stringId, minutesCompatible).replace("%d", "").trim();
                durationParts = new Pair<String, String>(String.valueOf(minutes), wordsRed);
            }
        }

        return durationParts;
    }

    public String getShortDurationText(long timeInMs) {
        return getDurationText(timeInMs, false);
    }
}
