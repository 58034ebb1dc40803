package com.avast.android.feed.conditions;

/**
 * Stands for a condition of a type this version of the feed does not know; a card that has one
 * is unknown and is removed from the feed.
 */
public class UnknownCondition implements CardCondition {

    @Override
    public boolean evaluate(String feedId) {
        return false;
    }

    @Override
    public boolean isLate() {
        return false;
    }
}
