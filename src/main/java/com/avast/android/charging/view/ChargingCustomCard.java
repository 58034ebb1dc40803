package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.charging.R;
import com.avast.android.charging.device.battery.BatteryInfo;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.util.BatteryUtils;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Feed card that shows battery level, charging state and estimated time. It keeps the last
 * charging and draining estimates so a newly bound holder can be refilled, and it holds the holder
 * only through a weak reference.
 */
public class ChargingCustomCard extends AbstractCustomCard implements CustomCardCallbacks {

    private static final int BATTERY_PERCENTAGE_SCALE = 100;

    /**
     * Pads hours to width two with a space, e.g. 5 → " 5". Minutes use zero padding, e.g. 5 →
     * "05".
     */
    private static final String TIME_UNIT_HOUR_FORMAT = "%2d";

    private static final String TIME_UNIT_MINUTE_FORMAT = "%02d";

    private Long mChargingEstimateTime;

    private Long mDrainingEstimateTime;

    /**
     * True while the stats container is faded out during a state switch. Estimates that arrive
     * then are stored but not shown; the switch shows its own estimate when the fade-out ends.
     */
    private boolean mIgnoreEstimatedTimeChanges;

    private WeakReference<ChargingInfoViewHolder> mViewHolderWeakReference;

    private boolean mIsCharging;

    public ChargingCustomCard(String cardId) {
        super(cardId, ChargingInfoViewHolder.class, R.layout.card_charging);
    }

    /**
     * Runs each time the feed binds this card to a holder. The stored estimates are null until the
     * first update, and a null estimate leaves the time text empty.
     */
    @Override
    public void injectContent(FeedItemViewHolder holder, boolean isReloaded, Activity activity) {
        // remember reference to ChargingViewHolder
        mViewHolderWeakReference = new WeakReference<>((ChargingInfoViewHolder) holder);

        ((ChargingInfoViewHolder) holder).setForcedUpdate();
        BatteryInfo batteryInfo = BatteryUtils.getBatteryInfo(mContext);

        updateWithValues(BatteryUtils.isChargerConnected(mContext), batteryInfo.getPercentage(), mChargingEstimateTime, mDrainingEstimateTime);
    }

    private ChargingInfoViewHolder getViewHolder() {
        return mViewHolderWeakReference != null ? mViewHolderWeakReference.get() : null;
    }

    /**
     * Values are applied to whichever holder is still referenced; with no holder only the state
     * and estimate are stored. Only the estimate matching the state is shown, and the other stored
     * estimate is left as it was.
     */
    public void updateWithValues(boolean charging, float batteryChargePercentage, Long chargingEstimate, Long drainingEstimate) {
        final ChargingInfoViewHolder viewHolder = getViewHolder();

        // Must be set before setBatteryPercentage, which reads it to choose the status headline.
        mIsCharging = charging;

        // set battery percentage
        setBatteryPercentage(batteryChargePercentage);

        if (viewHolder != null) {
            viewHolder.setChargingStatus(charging);
        }

        if (charging) {
            updateEstimatedTime(true, chargingEstimate);
        } else {
            updateEstimatedTime(false, drainingEstimate);
        }
    }

    /**
     * Expects a fraction from 0.0 to 1.0, not a percent. Does nothing once the holder is gone.
     */
    public void setBatteryPercentage(float batteryPercentage) {
        final ChargingInfoViewHolder viewHolder = getViewHolder();
        if (viewHolder != null) {
            viewHolder.setBatteryPercentage(batteryPercentage, mContext, mIsCharging);
        }
    }

    /**
     * Performs charging state change - charger was connected or disconnected.
     *
     * @param charging             true if the charger is connected
     * @param estimatedTime        estimated charging/draining time (according to the {@code charging} flag)
     * @param batteryPercentage    current battery level
     */
    public void switchStateChange(final boolean charging, final Long estimatedTime, final float batteryPercentage) {
        Alfs.CHARGING.debug("Switching state: charging = %b, estimate time = " + estimatedTime + ", percentage = %.2f, ", charging, batteryPercentage);

        // With no holder, only this flag changes. The estimate and level passed in are neither
        // stored nor shown.
        mIsCharging = charging;

        final ChargingInfoViewHolder viewHolder = getViewHolder();
        // Fades out, swaps in the new values while invisible, then fades in. Both fades run back
        // to back with the default animator duration.
        if (viewHolder != null) {
            // run fade-out animation
            ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0f);
            fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (viewHolder != null) {
                        viewHolder.setChargingStatsContainerAlpha((Float) animation.getAnimatedValue());

                    }
                }
            });
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // don't listen to updates if we're animating the whole container from the outside
                    mIgnoreEstimatedTimeChanges = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Must be reset before updateEstimatedTime. Otherwise the new estimate would
                    // be stored but not shown.
                    mIgnoreEstimatedTimeChanges = false;
                    // update values
                    updateEstimatedTime(charging, estimatedTime);
                    setBatteryPercentage(batteryPercentage);
                    if (viewHolder != null) {
                        viewHolder.setChargingStatus(charging);
                    }
                }
            });

            // run fade-in animation
            ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0f, 1.0f);
            fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (viewHolder != null) {
                        viewHolder.setChargingStatsContainerAlpha((Float) animation.getAnimatedValue());
                    }
                }
            });

            // combine those animations
            AnimatorSet animSet = new AnimatorSet();
            animSet.playSequentially(fadeOutAnimator, fadeInAnimator);
            animSet.start();
        }
    }

    /**
     * Always stores the estimate for the given state, even with no holder or during a switch, so
     * injectContent can show it later.
     */
    public void updateEstimatedTime(boolean charging, Long estimatedTime) {
        final ChargingInfoViewHolder viewHolder = getViewHolder();
        if (charging) {
            mChargingEstimateTime = estimatedTime;
        } else {
            mDrainingEstimateTime = estimatedTime;
        }

        if (!mIgnoreEstimatedTimeChanges && viewHolder != null) {
            viewHolder.updateEstimatedTime(charging, estimatedTime, mContext);
        }
    }

    @Override
    public void onDetermineLayout() {
        // Falls back to card_charging when no layout is set. The constructor already passes the
        // same layout.
        if (mLayout == 0) {
            mLayout = R.layout.card_charging;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyParentView() {
        // After this the card keeps no holder. Later updates only store values.
        if (mViewHolderWeakReference != null) {
            ChargingInfoViewHolder holder = mViewHolderWeakReference.get();
            if (holder != null) {
                holder.onDestroyParentView();
            }
            mViewHolderWeakReference.clear();
        }
    }

    /**
     * Views are looked up by id, and most setters skip any view that is missing.
     */
    public static class ChargingInfoViewHolder extends FeedItemViewHolder {

        private View mView;

        private ChargingView mChargingBatteryView;

        private ViewGroup mChargingStatsContainer;

        private TextView mBatteryChargingStatus;

        private TextView mEstimatedTime;

        private TextView mBatteryPercentage;

        public ChargingInfoViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mChargingBatteryView = (ChargingView) mView.findViewById(R.id.charging_info_battery_view);
            mChargingStatsContainer = (ViewGroup) mView.findViewById(R.id.charging_info_stats_container);
            mBatteryChargingStatus = (TextView) mView.findViewById(R.id.charging_info_battery_charging_status);
            mEstimatedTime = (TextView) mView.findViewById(R.id.charging_info_time);
            mBatteryPercentage = (TextView) mView.findViewById(R.id.charging_info_battery_percentage);
        }

        /**
         * The flag stays set until the battery view's next onDraw.
         */
        public void setForcedUpdate() {
            if (mChargingBatteryView != null) {
                mChargingBatteryView.setForcedUpdate();
            }
        }

        public void setChargingStatus(boolean charging) {

            if (mChargingBatteryView != null) {
                mChargingBatteryView.setChargingStatus(charging);
            }
        }

        public void setBatteryPercentage(float batteryPercentage, Context context, boolean charging) {
            // batteryPercentage is in interval 0.0 - 1.0
            int batteryPercentageInt = (int) (BATTERY_PERCENTAGE_SCALE * batteryPercentage);
            String batteryPercentageString = String.format(Locale.getDefault(), "%d%%", batteryPercentageInt);

            // set status to charging/not charging
            if (mBatteryChargingStatus != null) {
                if (charging) {
                    // The full-charge headline shows only while charging and only at a fraction of
                    // 1.0 or more.
                    mBatteryChargingStatus.setText(batteryPercentage >= 1.0f ?
                            R.string.charging_screen_battery_full_charge : R.string.charging_notification_headline);
                } else {
                    mBatteryChargingStatus.setText(R.string.not_charging_notification_headline);
                }
            }

            if (mBatteryPercentage != null) {
                mBatteryPercentage.setText(batteryPercentageString);
                mBatteryPercentage.setTextColor(BatteryUtils.getBatteryPercentageColor(context.getResources(), batteryPercentageInt, false));
            }

            if (mChargingBatteryView != null) {
                mChargingBatteryView.updateChargingLevel(batteryPercentageInt);
            }
        }

        /**
         * A null estimate gives empty text. Over 10 minutes, hours and minutes are shown, e.g. 95
         * min → hours 1 (" 1") and minutes 35 ("35"), each followed by its short unit. From 1 to
         * 10 minutes, the unpadded minutes are shown, e.g. "7" plus the unit. Zero or less shows
         * the disconnect text in either state.
         */
        public void updateEstimatedTime(boolean charging, Long estimatedTime, Context context) {
            int stringId = R.string.charging_notification_body;

            String textToSet = "";
            Locale locale = Locale.getDefault();
            if (estimatedTime != null) {
                if (!charging) {
                    stringId = R.string.not_charging_notification_body;
                }
                // Truncates to whole minutes, e.g. 59 999 ms → 0, which takes the disconnect
                // branch.
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(estimatedTime);
                if (minutes > 10) {
                    int hours = minutes / 60;
                    minutes = minutes % 60;
                    // Hours are left out below one hour, e.g. 45 min → only "45" plus the unit.
                    String hourLong = hours > 0 ? formatHourWithUnit(hours, context) + " " : "";
                    String content = hourLong + formatMinuteWithUnit(minutes, context);
                    textToSet = String.format(locale, context.getString(stringId), content);
                } else {
                    if (minutes > 0) {
                        textToSet = String.format(locale, context.getString(stringId), minutes + context.getString(R.string.charging_screen_minutes_short));
                    } else {
                        textToSet = context.getString(R.string.charging_screen_battery_disconnect);
                    }
                }
            }
            mEstimatedTime.setText(textToSet);
        }

        private String formatHourWithUnit(int hours, Context context) {
            return hours > 0 ? (String.format(Locale.getDefault(), TIME_UNIT_HOUR_FORMAT, hours) + context.getString(R.string.charging_screen_hours_short)) : "";
        }

        private String formatMinuteWithUnit(int minutes, Context context) {
            return String.format(Locale.getDefault(), TIME_UNIT_MINUTE_FORMAT, minutes) + context.getString(R.string.charging_screen_minutes_short);
        }

        public void setChargingStatsContainerAlpha(float alphaValue) {
            if (mChargingStatsContainer != null) {
                mChargingStatsContainer.setAlpha(alphaValue);
            }
        }

        /**
         *
         * @return true if card has own background and top/bottom margins
         */
        @Override
        public boolean isDecorated() {
            return true;
        }

        /**
         * Drops view references so the holder no longer keeps the card layout alive.
         */
        public void onDestroyParentView() {
            mChargingBatteryView = null;
            mChargingStatsContainer = null;
            mBatteryChargingStatus = null;
            mEstimatedTime = null;
            mView = null;
        }
    }

}
