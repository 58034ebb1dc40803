package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.FeedLog;

import java.util.concurrent.TimeUnit;

/**
 * Stores the last swipe time instead of the base class's count, under "SwipedCondition_" plus the
 * card id.
 */
public class SwipeCondition extends PersistentCardCondition {

    /**
     * Prefix of the storage keys holding swipe times.
     */
    static String keyPrefix = "SwipedCondition_";

    /**
     * Time at which the card was last swiped, loaded in {@link #read(String)}.
     */
    private long lastSwipeMillis;

    private String cardId;

    @Override
    protected String getConditionKeyPrefix() {
        return keyPrefix;
    }

    @Override
    public void write(String cardId) {
        // Writes the current time and ignores mCount.
        mKeyValueStorage.putLong(getConditionKeyPrefix() + cardId, currentTime());
    }

    @Override
    public void read(String cardId) {
        this.cardId = cardId;
        // With no stored swipe, time 0 is used.
        lastSwipeMillis = mKeyValueStorage.getLong(getConditionKeyPrefix() + cardId, 0);
    }

    /**
     * No-op, always returns true.
     */
    @Override
    public boolean consume() {
        return true;
    }

    /**
     * The condition value is the number of days after the swipe until the card may be shown again.
     */
    @Override
    public boolean evaluate(String feedId) {
        boolean canBeDisplayedAgain = false;

        // Uses System.currentTimeMillis directly, so overriding currentTime affects only write.
        long now = System.currentTimeMillis();
        long requiredTimePeriod = 0;

        // Example: a swipe at 1,000,000 ms with value "2" gives 1,000,000 + 172,800,000 =
        // 173,800,000. The card shows once now passes that.
        requiredTimePeriod += lastSwipeMillis;

        try {
            requiredTimePeriod += TimeUnit.DAYS.toMillis(Long.parseLong(mValueAsString));
        } catch (NumberFormatException e) {
            FeedLog.logErrorMessage("Invalid value: \"" + mValueAsString + "\" in swipe condition for card:" + cardId + ". Expecting number.");
        }

        if (now > requiredTimePeriod) {
            canBeDisplayedAgain = true;
        }

        // card can be displayed again, so the stored swipe time is removed
        if (canBeDisplayedAgain) {
            // Evaluation has a side effect: once it passes, the stored swipe time is deleted, and
            // later reads return 0.
            mKeyValueStorage.remove(getConditionKeyPrefix() + cardId);
        }
        return canBeDisplayedAgain;
    }

    /**
     * @return current time on this device
     */
    long currentTime() {
        return System.currentTimeMillis();
    }
}
