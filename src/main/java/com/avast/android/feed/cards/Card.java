package com.avast.android.feed.cards;

import android.app.Activity;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.conditions.CardCondition;

import java.util.List;

/**
 * Single card definition.
 */
public interface Card extends ResourceLoadable {

    int getId();

    /**
     * Holds the resolver error after a failed load, or the banner failure message.
     */
    String getError();

    /**
     * Returns layout id for this card.
     */
    int getLayout();

    /**
     * Implementations cast the holder passed to injectContent to this class, so it must match the
     * layout.
     */
    Class<? extends FeedItemViewHolder> getViewHolderClass();

    /**
     * Returns registered internal type of this card.
     */
    int getViewTypeCode();

    /**
     * Returns desired card priority.
     */
    int getWeight();

    /**
     * Returns all conditions of this card.
     */
    List<CardCondition> getConditions();

    /**
     * Returns slot index of this card.
     */
    int getSlot();

    boolean isSwipeEnabled();

    /**
     * Called when the type of layout needs to be determined.
     */
    void onDetermineLayout();

    boolean hasAction();

    CardAction getAction();

    /**
     * Used for indication of card unknown to app.
     */
    boolean isUnknown();

    boolean isPlaceholder();

    boolean hasCondition();

    boolean isVisual();

    /**
     * The holder must be an instance of getViewHolderClass(), or the implementation's cast fails.
     */
    void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity);

    /**
     * Returns the ad network used by this card.
     */
    String getAdNetworkUsed();

    FeedSettings getAnalytics();

    /**
     * Sets analytics parameters for this card.
     *
     * @param analytics analytics attributes config
     */
    void setAnalytics(FeedSettings analytics);

    /**
     * AbstractJsonCard bases equals and hashCode on this id.
     */
    String getAnalyticsId();

    boolean isNativeAdvertisementCard();

    /**
     * Assigns the slot index to this card.
     */
    void setSlot(int slot);

    /**
     * Call this method when you no longer need the card.
     */
    void destroy();

    /**
     * Only CardTrueBanner returns true here.
     */
    boolean isBannerCard();

    /**
     * Evaluates all conditions of the card.
     */
    int evaluateConditions(boolean skipLateConditions);
}
