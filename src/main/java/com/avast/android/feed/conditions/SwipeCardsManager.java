package com.avast.android.feed.conditions;

import com.avast.android.feed.internal.CardPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages swipe card conditions and provides access to them
 */
@Singleton
public class SwipeCardsManager extends PersistentCardsManager {

    @Inject
    public SwipeCardsManager(CardPreferences keyValueStorage) {
        super(keyValueStorage);
    }

    /**
     * @return prefix used to store {@link SwipeCondition} state
     */
    @Override
    protected String getConditionKeyPrefix() {
        // Shares SwipeCondition's prefix, so this manager sees exactly the keys SwipeCondition
        // writes.
        return SwipeCondition.keyPrefix;
    }
}
