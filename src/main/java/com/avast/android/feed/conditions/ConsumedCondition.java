package com.avast.android.feed.conditions;

/**
 * Condition that passes until the card for an offer has been consumed once.
 */
public class ConsumedCondition extends PersistentCardCondition {

    static String keyPrefix = "ConsumedCondition_";

    @Override
    protected String getConditionKeyPrefix() {
        return keyPrefix;
    }

    @Override
    public boolean consume() {
        return true;
    }

    @Override
    public boolean evaluate(String feedId) {
        // The condition passes only while the stored count is 0, so read() must run before
        // evaluate.
        return mCount == 0;
    }

    @Override
    public void write(String cardId) {
        // Stores 1 under, for example, "ConsumedCondition_promo". Repeated writes leave it at 1.
        mKeyValueStorage.putLong(getConditionKeyPrefix() + cardId, 1L);
    }

    @Override
    public void read(String cardId) {
        // 0 by default, 1 once the card has been consumed, which makes the condition fail
        mCount = mKeyValueStorage.getLong(getConditionKeyPrefix() + cardId, 0L);
    }
}
