package com.avast.android.feed.conditions;

import java.util.List;

/**
 * Provides access to conditions that persist its state in and out of the app session.
 */
public interface PersistentConditionsAccess {

    /**
     * returns all cardIds of currently stored conditions
     *
     */
    List<String> getAll();

    /**
     * resets all persistent conditions so you can show cards with persistent conditions again (managed by this class)
     *
     */
    void resetAll();

    /**
     * Tests if given condition exists in storage.
     *
     * @param cardId - key / id of condition to check
     * @return true if condition exists in storage, false otherwise
     */
    boolean exists(String cardId);

    /**
     * Resets a persistent card (i.e. makes it ready to be displayed again)
     *
     * @param cardId the id of the card/condition to reset
     * @return whether the reset operation was successful.
     */
    boolean reset(String cardId);

    /**
     * Resets persistent cards matching given regexp
     *
     * @param regExp regular expression for condition key i.e. cardId
     */
    void resetBatch(String regExp);
}
