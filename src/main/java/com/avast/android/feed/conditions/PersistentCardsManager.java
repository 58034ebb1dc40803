package com.avast.android.feed.conditions;

import android.text.TextUtils;

import com.avast.android.feed.internal.CardPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Manages persistent card conditions and provides access to them
 */
public abstract class PersistentCardsManager implements PersistentConditionsAccess {

    /**
     * Every method adds or strips getConditionKeyPrefix on keys in this shared storage. The prefix
     * must match the one the matching condition class writes with, or its entries are not found.
     */
    private final CardPreferences keyValueStorage;

    public PersistentCardsManager(CardPreferences keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    protected abstract String getConditionKeyPrefix();

    /**
     * returns all cardIds of currently stored conditions
     *
     */
    @Override
    public List<String> getAll() {
        String conditionKeyPrefix = getConditionKeyPrefix();
        List<String> cardIdsOfConditions = new ArrayList<>();
        Map<String, ?> all = keyValueStorage.getAll();
        for (Map.Entry<String, ?> stringStringEntry : all.entrySet()) {
            if (stringStringEntry.getKey().startsWith(conditionKeyPrefix)) {
                // The card id is the key with the prefix cut off. For example,
                // "SwipedCondition_abc" gives "abc".
                cardIdsOfConditions.add(stringStringEntry.getKey().substring(conditionKeyPrefix.length()));
            }
        }
        return cardIdsOfConditions;
    }

    /**
     * resets all persistent conditions so you can show cards with persistent conditions again (managed by this class)
     *
     */
    @Override
    public void resetAll() {
        String conditionKeyPrefix = getConditionKeyPrefix();
        List<String> conditionKeys = getAll();
        // getAll returns ids without the prefix, so the prefix is added back before removal.
        for (int i = 0; i < conditionKeys.size(); i++) {
            conditionKeys.set(i, conditionKeyPrefix + conditionKeys.get(i));
        }
        keyValueStorage.removeAll(conditionKeys);
    }

    /**
     * Tests if given condition exists in storage.
     *
     * @param cardId - key / id of condition to check
     * @return true if condition exists in storage, false otherwise
     */
    @Override
    public boolean exists(String cardId) {
        // -1 marks a missing key, so a stored value of -1 also counts as absent.
        long swipedTime = keyValueStorage.getLong(getConditionKeyPrefix() + cardId, -1);
        return swipedTime != -1;
    }

    /**
     * Resets this 'persistent' condition - cards hidden because of this condition are displayed again
     *
     * @param cardId
     */
    @Override
    public boolean reset(String cardId) {
        boolean resetSuccessful = false;
        if (exists(cardId)) {
            keyValueStorage.remove(getConditionKeyPrefix() + cardId);
            resetSuccessful = true;
        }

        return resetSuccessful;
    }

    /**
     * Resets persistent cards matching given regexp
     *
     * @param regExp regular expression for condition key i.e. cardId
     */
    @Override
    public void resetBatch(String regExp) {
        // A null or empty pattern removes nothing rather than everything.
        if (TextUtils.isEmpty(regExp)) {
            return;
        }

        String conditionKeyPrefix = getConditionKeyPrefix();
        // An invalid pattern throws PatternSyntaxException here, before storage is read.
        Pattern keyPattern = Pattern.compile(regExp);
        List<String> keysToRemove = new ArrayList<>();
        Map<String, ?> all = keyValueStorage.getAll();
        for (Map.Entry<String, ?> stringStringEntry : all.entrySet()) {

            String key = stringStringEntry.getKey();

            if (!key.startsWith(conditionKeyPrefix)) {
                continue;
            }

            String keyWithoutPrefix = key.substring(conditionKeyPrefix.length());

            // matches() requires the whole id to match. A key that is only the prefix is never
            // removed.
            if (!TextUtils.isEmpty(keyWithoutPrefix) && keyPattern.matcher(keyWithoutPrefix).matches()) {
                keysToRemove.add(key);
            }
        }

        // The storage is not called when nothing matched.
        if (keysToRemove.size() > 0) {
            keyValueStorage.removeAll(keysToRemove);
        }
    }
}
