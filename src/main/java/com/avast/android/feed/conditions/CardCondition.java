package com.avast.android.feed.conditions;

/**
 * A condition a card of the feed must meet to be shown. The feed JSON gives each condition by the
 * simple name of its class ("type").
 */
public interface CardCondition {

    /**
     * @param feedId the feed the card belongs to
     * @return true when the card may be shown
     */
    boolean evaluate(String feedId);

    /**
     * @return true when the condition can only be evaluated once the feed is shown
     */
    boolean isLate();
}
