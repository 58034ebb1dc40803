package com.avast.android.charging.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.charging.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Header with the current time split into hours, minutes and AM/PM, plus the date. Content is set
 * once at construction and again on each updateCurrentTime call.
 */
public class DateView extends RelativeLayout {

    private static final String TIME_UNIT_HOUR_FORMAT = "%2d";

    /**
     * The colon is part of the format, e.g. 7 → ":07".
     */
    private static final String TIME_UNIT_MINUTE_FORMAT = ":%02d";

    private TextView mCurrentTimeHours;

    private TextView mCurrentTimeMinutes;

    private TextView mCurrentTimeAmPm;

    private TextView mCurrentDate;

    private boolean mIs24HFormat;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_date, this);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DensityUtils.dpToPx(context, 23));
        setLayoutParams(params);

        mCurrentTimeHours = (TextView) findViewById(R.id.charging_screen_current_time_hours);
        mCurrentTimeMinutes = (TextView) findViewById(R.id.charging_screen_current_time_minutes);
        mCurrentTimeAmPm = (TextView) findViewById(R.id.charging_screen_current_time_am_pm);
        mCurrentDate = (TextView) findViewById(R.id.charging_screen_current_date);

        // Read once per view, so a later change of the system 24-hour setting is not reflected
        // until a new view is built.
        mIs24HFormat = DateFormat.is24HourFormat(getContext());
        updateCurrentTime();
    }

    public void updateCurrentTime() {
        final Calendar c = Calendar.getInstance();
        int hours12 = c.get(Calendar.HOUR);

        int hours24 = c.get(Calendar.HOUR_OF_DAY);
        // In 12-hour mode Calendar.HOUR is 0 at noon and midnight, which is shown as 12. In
        // 24-hour mode the hour of day, 0 to 23, is used. Hours are space-padded, e.g. 9 → " 9".
        hours12 = (!mIs24HFormat) ? ((hours12 == 0) ? 12 : hours12) : hours24;

        int minutes = c.get(Calendar.MINUTE);
        // update text views with current system time
        mCurrentTimeHours.setText(formatHour(hours12));
        mCurrentTimeMinutes.setText(formatMinute(minutes));

        boolean mustInvalidateLayout = false;
        // in case 24H format or not indicate AM/PM if needed
        if (mIs24HFormat) {
            mCurrentTimeAmPm.setVisibility(View.GONE);
            mustInvalidateLayout = true;
        } else {
            // AM/PM is shown only in 12-hour mode; in 24-hour mode the view is hidden instead.
            int amPmId = (c.get(Calendar.AM_PM) == Calendar.AM) ? R.string.charging_screen_am : R.string.charging_screen_pm;

            mCurrentTimeAmPm.setText(getResources().getString(amPmId));
            mCurrentTimeAmPm.setVisibility(View.VISIBLE);
        }

        // update date text view with current system date
        String textDateString = DateUtils.formatDateTime(getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
        mCurrentDate.setText(textDateString);

        if (mustInvalidateLayout) {
            invalidate();
        }
    }

    private String formatHour(int hours) {
        return String.format(Locale.getDefault(), TIME_UNIT_HOUR_FORMAT, hours);
    }

    private String formatMinute(int minutes) {
        return String.format(Locale.getDefault(), TIME_UNIT_MINUTE_FORMAT, minutes);
    }

}
