/*
 * Shows a battery summary: a percentage text with a battery graphic, an estimate area and a clock
 * with a date. Callers push state through setChargingState, setBatteryPercentage, updateEstimate
 * and animateStateChange, and each writes straight into child text views found once in initViews.
 * animateStateChange fades the stats container out, applies the new values while it is hidden,
 * then fades it back in, and the animating flag makes updateEstimate drop calls made during the
 * fade-out. The last charging flag, percentage and estimates are kept in fields so they can be
 * parcelled on save and replayed through setChargingState on restore. Apart from one call at
 * construction, the clock only changes when updateCurrentTime is called.
 */
package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.util.Logs;
import com.avast.android.charging.ChargingResources.IdRes;
import com.avast.android.charging.ChargingResources.LayoutRes;
import com.avast.android.charging.ChargingResources.StringRes;
import com.avast.android.charging.ChargingResources.StyleableRes;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChargingInfoView extends LinearLayout {

    ChargingBatteryView batteryView;
    ViewGroup statsContainer;
    TextView batteryPercentText;
    TextView estimatedHours;
    TextView estimatedHoursLabel;
    TextView estimatedMinutes;
    TextView estimatedMinutesLabel;
    TextView estimatedAmPm;
    TextView estimatedTimeText;
    TextView currentHours;
    TextView currentMinutes;
    TextView currentAmPm;
    TextView currentDate;

    /**
     * True from the start to the end of the fade-out in animateStateChange; while it is set,
     * updateEstimate returns without doing anything.
     */
    private boolean animating;
    /**
     * Read once in initViews; both the estimate clock and the current clock use this cached value
     * instead of asking the system again.
     */
    private boolean is24Hour;

    /**
     * Fraction of a full battery, e.g. 0.5 for half, as passed to setChargingState; it is
     * multiplied by 100 for display.
     */
    private float batteryPercentage;
    private boolean charging;
    /**
     * After updateEstimate runs, at most one of the two estimates is non-null; null means there is
     * no estimate to show.
     */
    private Long estimateChargingTime;
    private Long estimateDrainingTime;

    public ChargingInfoView(Context context) {
        this(context, null);
    }

    public ChargingInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = readStyledAttributes(context, attrs, defStyle, 0);
        // No attribute is read from the array; it is recycled right away, as TypedArray requires
        // once it is no longer used.
        a.recycle();

        initViews(context);
    }

    private TypedArray readStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, StyleableRes.ChargingInfoView, defStyle, defStyleRes);
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout's children directly under it, so
        // the findViewById calls below search this view's own subtree.
        LayoutInflater.from(context).inflate(LayoutRes.view_charging_information_compact, this);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        batteryView = (ChargingBatteryView) findViewById(IdRes.charging_screen_battery_view);
        statsContainer = (ViewGroup) findViewById(IdRes.charging_screen_stats_container);
        batteryPercentText = (TextView) findViewById(IdRes.charging_screen_battery_percent);
        estimatedHours = (TextView) findViewById(IdRes.charging_screen_estimated_time_hours);
        estimatedHoursLabel = (TextView) findViewById(IdRes.charging_screen_estimated_time_hours_label);
        estimatedMinutes = (TextView) findViewById(IdRes.charging_screen_estimated_time_minutes);
        estimatedMinutesLabel = (TextView) findViewById(IdRes.charging_screen_estimated_time_minutes_label);
        estimatedAmPm = (TextView) findViewById(IdRes.charging_screen_estimated_time_am_pm);
        estimatedTimeText = (TextView) findViewById(IdRes.charging_screen_estimated_time_text);
        currentHours = (TextView) findViewById(IdRes.charging_screen_current_time_hours);
        currentMinutes = (TextView) findViewById(IdRes.charging_screen_current_time_minutes);
        currentAmPm = (TextView) findViewById(IdRes.charging_screen_current_time_am_pm);
        currentDate = (TextView) findViewById(IdRes.charging_screen_current_date);

        is24Hour = DateFormat.is24HourFormat(getContext());

        // Fills the clock and date at once so they are not empty before the first outside update.
        updateCurrentTime();
    }

    /**
     * Stores all four values and renders them without animation. The estimate shown depends on the
     * flag, e.g. charging true shows estimateChargingTime as a clock time and ignores
     * estimateDrainingTime.
     */
    public void setChargingState(boolean charging, float percentage, Long estimateChargingTime, Long estimateDrainingTime) {
        this.charging = charging;
        batteryPercentage = percentage;
        this.estimateChargingTime = estimateChargingTime;
        this.estimateDrainingTime = estimateDrainingTime;

        setBatteryPercentage(batteryPercentage);
        batteryView.setChargingStatus(charging);
        if (charging) {
            updateEstimate(true, estimateChargingTime);
        }
        else {
            updateEstimate(false, estimateDrainingTime);
        }
    }

    public void setBatteryPercentage(float percentage) {
        // Truncates toward zero: 0.857 becomes 85, so the text reads "85%", and 1.0 becomes 100.
        int percents = (int) (percentage * 100);
        String percentsText = String.format(Locale.getDefault(), "%d%%", percents);
        int percentSignPosition = percentsText.lastIndexOf('%');
        if (percentSignPosition > -1) {
            // Render the percent sign in a smaller size
            SpannableString styledPercent = new SpannableString(percentsText);
            // The span covers only the sign, e.g. index 2 in "85%", and sets it to 24
            // density-independent pixels; the digits keep the text view's own size.
            styledPercent.setSpan(new AbsoluteSizeSpan(24, true), percentSignPosition, percentSignPosition + 1, 256);
            batteryPercentText.setText(styledPercent);
        }
        else {
            batteryPercentText.setText(percentsText);
        }

        // The graphic gets the same truncated integer as the text, so both show the same level.
        batteryView.setBatteryLevel(percents);
    }

    /**
     * Runs two value animators in sequence on the stats container alpha, first 1 to 0 and then 0
     * to 1, each with the animator's default duration.
     */
    public void animateStateChange(final boolean charging, final Long estimate, final float percentage) {
        Logs.APP.debug("Switching state: charging = %b, estimate time = " + estimate + ", percentage = %.2f, ", charging, percentage);

        ValueAnimator alphaOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                statsContainer.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        alphaOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared before updateEstimate is called, because updateEstimate
                // would otherwise return early and the new estimate would never appear.
                animating = false;
                // These run while the container alpha is 0, so the switch of values is not seen;
                // alphaIn then fades the new values in.
                updateEstimate(charging, estimate);
                setBatteryPercentage(percentage);
                batteryView.setChargingStatus(charging);
            }
        });
        ValueAnimator alphaIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                statsContainer.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(alphaOut, alphaIn);
        animatorSet.start();
    }

    public void updateEstimate(boolean charging, Long estimate) {
        // Calls that arrive during a fade-out are dropped, not queued; the estimate passed to
        // animateStateChange is what ends up on screen.
        if (animating)
            return;

        if (estimate != null) {
            estimatedHours.setVisibility(VISIBLE);
            estimatedMinutes.setVisibility(VISIBLE);

            if (charging) {
                // Time
                estimateChargingTime = estimate;
                estimateDrainingTime = null;

                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MILLISECOND, estimate.intValue());

                int hours12 = calendar.get(Calendar.HOUR);
                int hours24 = calendar.get(Calendar.HOUR_OF_DAY);
                // Calendar.HOUR runs 0 to 11, so noon and midnight read 0 and are shown as 12 on a
                // 12-hour clock; HOUR_OF_DAY runs 0 to 23.
                int hours = is24Hour ? hours24 : (hours12 == 0 ? 12 : hours12);
                int minutes = calendar.get(Calendar.MINUTE);
                estimatedHours.setText(formatHours(hours));
                estimatedMinutes.setText(formatMinutes(minutes));

                if (is24Hour) {
                    estimatedAmPm.setVisibility(GONE);
                } else {
                    if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                        estimatedAmPm.setText(getContext().getString(StringRes.charging_screen_am));
                    } else {
                        estimatedAmPm.setText(getContext().getString(StringRes.charging_screen_pm));
                    }

                    estimatedAmPm.setVisibility(VISIBLE);
                }

                // The hour and minute unit labels are hidden because the digits form a time of
                // day, not a duration.
                estimatedHoursLabel.setVisibility(GONE);
                estimatedMinutesLabel.setVisibility(GONE);
                estimatedTimeText.setText(StringRes.charging_screen_battery_full_charge);
            } else {
                // Duration
                estimateDrainingTime = estimate;
                estimateChargingTime = null;

                // Seconds are truncated, so 59,999 ms shows as " 0" hours and "00" minutes.
                int minutesTotal = (int) TimeUnit.MILLISECONDS.toMinutes(estimate);
                int hours = minutesTotal / 60;
                int minutes = minutesTotal % 60;

                estimatedHours.setText(formatHours(hours));
                estimatedMinutes.setText(formatMinutes(minutes));

                estimatedAmPm.setVisibility(GONE);
                estimatedHoursLabel.setVisibility(VISIBLE);
                estimatedMinutesLabel.setVisibility(VISIBLE);
                estimatedTimeText.setText(StringRes.charging_screen_battery_full_discharge);
            }
        } else {
            // With no estimate, both stored values are cleared.
            estimateChargingTime = null;
            estimateDrainingTime = null;

            // INVISIBLE rather than GONE keeps the digits' space in the layout; the descriptive
            // text keeps whatever it last showed.
            estimatedHours.setVisibility(INVISIBLE);
            estimatedMinutes.setVisibility(INVISIBLE);

            estimatedAmPm.setVisibility(GONE);
            estimatedHoursLabel.setVisibility(GONE);
            estimatedMinutesLabel.setVisibility(GONE);
        }
    }

    /**
     * Reads the current time once and renders the hour, minute, AM/PM and date; the hour uses the
     * same 0-to-12 mapping as the charging estimate.
     */
    public void updateCurrentTime() {
        Calendar calendar = Calendar.getInstance();

        int hours12 = calendar.get(Calendar.HOUR);
        int hours24 = calendar.get(Calendar.HOUR_OF_DAY);
        int hours = is24Hour ? hours24 : (hours12 == 0 ? 12 : hours12);
        int minutes = calendar.get(Calendar.MINUTE);
        currentHours.setText(formatHours(hours));
        currentMinutes.setText(formatMinutes(minutes));

        if (is24Hour) {
            currentAmPm.setVisibility(GONE);
        } else {
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                currentAmPm.setText(getResources().getString(StringRes.charging_screen_am));
            }
            else {
                currentAmPm.setText(getResources().getString(StringRes.charging_screen_pm));
            }
            currentAmPm.setVisibility(VISIBLE);
        }

        // Date with abbreviated weekday and year, formatted for the device locale by DateUtils.
        String date = DateUtils.formatDateTime(getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_ABBREV_WEEKDAY);
        currentDate.setText(date);
    }

    private String formatHours(int hours) {
        // Pads to two characters with a leading space, e.g. 9 becomes " 9" while 12 stays "12".
        return String.format(Locale.getDefault(), "%2d", hours);
    }

    private String formatMinutes(int minutes) {
        // Pads with a leading zero, e.g. 5 becomes "05".
        return String.format(Locale.getDefault(), "%02d", minutes);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state goes through the container; the inflated child views neither
        // save nor restore their own state, and their contents are rebuilt from SavedState
        // instead.
        super.dispatchFreezeSelfOnly(container);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);
        ss.batteryPercentage = batteryPercentage;
        ss.charging = charging;
        // Null estimates are stored as -1 because SavedState holds primitive longs;
        // onRestoreInstanceState maps -1 back to null.
        ss.estimateChargingTime = estimateChargingTime != null ? estimateChargingTime : -1L;
        ss.estimateDrainingTime = estimateDrainingTime != null ? estimateDrainingTime : -1L;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;

        // Replays the saved values through setChargingState, which redraws the text and graphic;
        // e.g. a saved charging estimate of -1 arrives as null and hides the digits.
        setChargingState(ss.charging, ss.batteryPercentage,
                ss.estimateChargingTime != -1L ? ss.estimateChargingTime : null,
                ss.estimateDrainingTime != -1L ? ss.estimateDrainingTime : null);

        super.onRestoreInstanceState(ss.getSuperState());
    }

    /**
     * Parcel form of the view's state. The constructor that takes a Parcel must read the fields in
     * exactly the order writeToParcel writes them: float, int, long, long.
     */
    private static class SavedState extends View.BaseSavedState {
        float batteryPercentage;
        boolean charging;
        long estimateChargingTime;
        long estimateDrainingTime;

        SavedState(Parcelable pstate) {
            super(pstate);
        }

        SavedState(Parcel in) {
            super(in);
            batteryPercentage = in.readFloat();
            // The boolean is carried as an int, 1 for true and 0 for false.
            charging = in.readInt() == 1;
            estimateChargingTime = in.readLong();
            estimateDrainingTime = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(batteryPercentage);
            out.writeInt(charging ? 1 : 0);
            out.writeLong(estimateChargingTime);
            out.writeLong(estimateDrainingTime);
        }

        /**
         * Required by Parcelable so the system can rebuild SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
