package com.avast.android.batterysaver.util;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.Pair2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Formats durations as one or two value and unit pairs: days and hours from one day up, hours and
 * minutes from one hour up, minutes below that.
 */
@Singleton
public class TimeFormatter {

    /**
     * SUPER_SHORT uses abbreviated units ("h", "min"), FULL the full words.
     */
    public enum TimeStyle {
        SUPER_SHORT,
        FULL
    }

    private final Context context;

    @Inject
    public TimeFormatter(Context context) {
        this.context = context;
    }

    /**
     * The largest unit only, e.g. "5 h".
     */
    public String formatDuration(long millis, TimeStyle style) {
        return formatDuration(millis, style, false);
    }

    /**
     * With bothUnits the second pair follows when it is not zero, e.g. "5 h 30 min".
     */
    public String formatDuration(long millis, TimeStyle style, boolean bothUnits) {
        Pair2<Pair2<String, String>, Pair2<String, String>> parts = splitDuration(millis, style);
        StringBuilder text = new StringBuilder(parts.first.first).append(' ').append(parts.first.second);
        if (bothUnits && parts.second != null) {
            text.append(' ').append(parts.second.first).append(' ').append(parts.second.second);
        }
        return text.toString();
    }

    /**
     * Hours and minutes as a clock, e.g. 5,400,000 ms gives "1:30"; hours do not roll over into days.
     */
    public String formatClock(long millis, TimeStyle style) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        return String.format(Locale.US, style == TimeStyle.SUPER_SHORT ? "%d:%02d" : "%02d:%02d", hours, minutes);
    }

    /**
     * The first (value, unit) pair and the second one, which is null when it would be zero.
     */
    public Pair2<Pair2<String, String>, Pair2<String, String>> splitDuration(long millis, TimeStyle style) {
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        Pair2<String, String> first;
        Pair2<String, String> second;
        if (days >= 1) {
            first = part(days, style == TimeStyle.SUPER_SHORT ? R.plurals.duration_full_days_short : R.plurals.duration_full_days);
            second = part(hours % 24, style == TimeStyle.SUPER_SHORT ? R.plurals.duration_full_hours_short : R.plurals.duration_full_hours);
        } else if (hours >= 1) {
            first = part(hours, style == TimeStyle.SUPER_SHORT ? R.plurals.duration_full_hours_short : R.plurals.duration_full_hours);
            second = part(minutes % 60, style == TimeStyle.SUPER_SHORT ? R.plurals.duration_full_minutes_short : R.plurals.duration_full_minutes);
        } else {
            first = part(minutes, style == TimeStyle.SUPER_SHORT ? R.plurals.duration_full_minutes_short : R.plurals.duration_full_minutes);
            second = null;
        }
        if (second != null && "0".equals(second.first)) {
            second = null;
        }
        return new Pair2<>(first, second);
    }

    /**
     * The plural text without its "%d" is the unit word.
     */
    private Pair2<String, String> part(long value, int pluralsId) {
        String unit = context.getResources().getQuantityString(pluralsId, (int) value).replace("%d", "").trim();
        return new Pair2<>(String.valueOf(value), unit);
    }
}
