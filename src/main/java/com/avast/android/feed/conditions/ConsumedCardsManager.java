package com.avast.android.feed.conditions;

import com.avast.android.feed.internal.CardPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared manager that uses the same "ConsumedCondition_" key prefix as ConsumedCondition.
 */
@Singleton
public class ConsumedCardsManager extends PersistentCardsManager {

    @Inject
    public ConsumedCardsManager(CardPreferences preferences) {
        super(preferences);
    }

    @Override
    protected String getConditionKeyPrefix() {
        return ConsumedCondition.keyPrefix;
    }
}
