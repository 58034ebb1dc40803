package com.avast.android.feed.conditions;

import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorLessThan;
import com.avast.android.feed.internal.CardPreferences;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

/**
 * Base class for conditions whose consume count is persisted in key-value storage
 * under the condition key prefix followed by the card id.
 */
public abstract class PersistentCardCondition extends AbstractCardCondition {

    @Inject
    protected CardPreferences mKeyValueStorage;

    protected long mCount;

    /**
     * Injects unconditionally, so a component must exist before construction.
     */
    public PersistentCardCondition() {
        FeedComponentHolder.getComponent().inject(this);
    }

    /**
     * Increments the consume count and returns whether the condition no longer holds.
     */
    public boolean consume() {
        // By default the count is tested with less-than against 1. A count of 0 holds, and the
        // first consume raises it to 1 and returns true.
        mCount++;
        return !evaluate(null);
    }

    @Override
    protected Object getDeviceValue(String feedId) {
        return mCount;
    }

    @Override
    protected Object getDefaultValue() {
        return 1;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorLessThan();
    }

    @Override
    public boolean isLate() {
        return false;
    }

    protected abstract String getConditionKeyPrefix();

    public void write(String cardId) {
        mKeyValueStorage.putLong(getConditionKeyPrefix() + cardId, mCount);
    }

    public void read(String cardId) {
        // A missing key reads as a count of 0.
        mCount = mKeyValueStorage.getLong(getConditionKeyPrefix() + cardId, 0);
    }
}
