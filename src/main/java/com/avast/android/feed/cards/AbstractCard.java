package com.avast.android.feed.cards;

import android.app.Activity;
import android.content.Context;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.cards.grid.TrackingCard;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.conditions.ConsumedCondition;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.avast.android.feed.conditions.SwipeCondition;
import com.avast.android.feed.conditions.UnknownCondition;
import com.avast.android.feed.events.CardActionFiredEvent;
import com.avast.android.feed.events.CardConsumedEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.events.CardLoadFailedEvent;
import com.avast.android.feed.events.CardLoadedEvent;
import com.avast.android.feed.events.CardShownEvent;
import com.avast.android.feed.events.CardSwipedEvent;
import com.avast.android.feed.events.ItemConsumedEvent;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * An abstract implementation of a feed card.
 */
public abstract class AbstractCard implements Card, TrackingCard {

    /**
     * Returned by getAdNetworkUsed() when no ad network applies to the card.
     */
    public static final String LABEL_NA = "N/A";

    @SerializedName("id")
    protected int mId;

    @SerializedName("analyticsId")
    protected String mAnalyticsId;

    @SerializedName("conditions")
    protected List<CardCondition> mConditions;

    /**
     * Stays 1 unless the "weight" key in the card JSON sets another value.
     */
    @SerializedName("weight")
    protected int mWeight = 1;

    /**
     * Transient, so Gson leaves these alone. They are filled by injection in the constructor.
     */
    @Inject protected transient Context mContext;

    @Inject protected transient EventBus mBus;

    protected transient int mLayout;

    /**
     * Marks if this card is loaded and can be shown in the feed.
     */
    protected transient boolean mIsLoaded;

    protected transient String mError;

    /**
     * Helper field to group card analytics items easily.
     */
    protected transient FeedSettings mAnalytics;

    /**
     * Marks if card display tracking event has been fired.
     */
    protected transient boolean mShown = false;

    /**
     * Used to determine view type in RecyclerView. Normally is not constant, i.e. is calculated dynamically in runtime.
     */
    protected transient int mViewTypeCode;

    /**
     * Slot index of the card.
     */
    protected transient int mSlot;

    /**
     * Injects only when a component exists. Otherwise mBus and mContext stay null, and every track
     * and consume method would fail when it posts to the bus.
     */
    protected AbstractCard() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getAnalyticsId() {
        return mAnalyticsId;
    }

    @Override
    public int getWeight() {
        return mWeight;
    }

    @Override
    public FeedSettings getAnalytics() {
        return mAnalytics;
    }

    @Override
    public void setAnalytics(FeedSettings analytics) {
        mAnalytics = analytics;
    }

    @Override
    public boolean hasAction() {
        return false;
    }

    @Override
    public CardAction getAction() {
        return null;
    }

    /**
     * A null list and an empty list both count as "no conditions".
     */
    @Override
    public boolean hasCondition() {
        return mConditions != null && mConditions.size() > 0;
    }

    @Override
    public List<CardCondition> getConditions() {
        return mConditions;
    }

    /**
     * Returns 0 if a condition fails, 1 if all pass, and 2 if all checked ones pass but late ones
     * were skipped because skipLateConditions is set. A card with no conditions always returns 1.
     * mAnalytics must be set whenever conditions exist.
     */
    @Override
    public int evaluateConditions(boolean skipLateConditions) {
        if (!hasCondition()) {
            return 1;
        }

        boolean hasLateCondition = false;
        String feedId = mAnalytics.getIdentity().getTag();

        for (CardCondition condition : mConditions) {
            // Persistent conditions load their stored state, keyed by the last segment of the
            // analytics id, before they are evaluated.
            if (condition instanceof PersistentCardCondition) {
                ((PersistentCardCondition) condition).read(FeedbackUtils.lastSegment(getAnalyticsId()));
            }

            if (skipLateConditions && condition.isLate()) {
                hasLateCondition = true;
            } else {
                if (!condition.evaluate(feedId)) {
                    // Stops at the first failure, so later conditions are neither read nor
                    // evaluated.
                    return 0;
                }
            }
        }

        return hasLateCondition ? 2 : 1;
    }

    @Override
    public boolean isLoaded() {
        return mIsLoaded;
    }

    @Override
    public void trackCardShown() {
        // The shown event fires at most once per card instance.
        if (!mShown) {
            mBus.post(new CardShownEvent(CardEventData.newBuilder(this).build()));
            mShown = true;
        }
    }

    @Override
    public void destroy() {
        // Do nothing by default.
    }

    /**
     * Every ConsumedCondition whose consume() returns true posts both events and then persists its
     * new state under the same key used by evaluateConditions.
     */
    protected void consumeCard() {
        // Only the one with condition can be consumed.
        if (!hasCondition()) {
            return;
        }

        for (CardCondition condition : mConditions) {
            if (condition instanceof ConsumedCondition) {
                ConsumedCondition consumedCondition = (ConsumedCondition) condition;
                if (consumedCondition.consume()) {
                    final CardEventData eventData = CardEventData.newBuilder(this).build();
                    mBus.post(new CardConsumedEvent(eventData));
                    mBus.post(new ItemConsumedEvent(mAnalytics.getIdentity().getTag(), mAnalyticsId));
                    consumedCondition.write(FeedbackUtils.lastSegment(getAnalyticsId()));
                }
            }
        }
    }

    /**
     * Mirrors consumeCard for SwipeCondition, but posts only the swiped event.
     */
    public void swipeCard() {
        // Only the one with condition can be swiped.
        if (!hasCondition()) {
            return;
        }

        for (CardCondition condition : mConditions) {
            if (condition instanceof SwipeCondition) {
                SwipeCondition swipeCondition = (SwipeCondition) condition;
                if (swipeCondition.consume()) {
                    final CardEventData eventData = CardEventData.newBuilder(this).build();
                    mBus.post(new CardSwipedEvent(eventData));
                    swipeCondition.write(FeedbackUtils.lastSegment(getAnalyticsId()));
                }
            }
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        if (hasCondition()) {
            for (CardCondition condition : mConditions) {
                if (condition instanceof SwipeCondition) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void trackCardLoaded() {
        final CardEventData eventData = CardEventData.newBuilder(this).build();
        mBus.post(new CardLoadedEvent(eventData));
    }

    @Override
    public void trackCardLoadFailed() {
        final CardEventData eventData = CardEventData.newBuilder(this).error(mError).build();
        mBus.post(new CardLoadFailedEvent(eventData));
    }

    @Override
    public void trackActionCalled(String actionIntent, Long actionDuration) {
        final CardEventData eventData = CardEventData.newBuilder(this).actionId(actionIntent).longValue(actionDuration).build();
        mBus.post(new CardActionFiredEvent(eventData));
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    /**
     * Computed lazily, with 0 meaning "not yet computed". onDetermineLayout must run before
     * getLayout so subclasses can set mLayout first. Example: a layout of 2 and a name hash of 5
     * give 2 * 31 + 5 = 67. The sum may overflow and wrap, and if it is 0 it is recomputed on
     * every call.
     */
    @Override
    public int getViewTypeCode() {
        if (mViewTypeCode == 0) {
            onDetermineLayout();
            mViewTypeCode = getLayout() * 31 + getClass().getSimpleName().hashCode();
        }

        return mViewTypeCode;
    }

    /**
     * Overriding this method is optional.
     *
     * @return layout identifier modified by sub-type of card
     */
    @Override
    public int getLayout() {
        return mLayout;
    }

    /**
     * Called from {@link #getViewTypeCode()} while the view type code has not been computed yet.
     *
     * Should set the layout code for cards without layout code (image, stripe ...)
     */
    @Override
    public abstract void onDetermineLayout();

    /**
     * Overriding this method is optional, used for specific card injection.
     * By default it returns null.
     *
     * @return class of ViewHolder used to hold view for specific {@link FeedItemViewHolder#isDecorated()}
     */
    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return null;
    }

    /**
     * Overriding this method is optional.
     * Used for specific card injection into viewHolder.
     * By default does nothing.
     *
     * @param viewHolder
     * @param resolveVariables true when the card uses variables, whose values and creatives are filled in
     * @param activity from where we are injecting, can be null
     */
    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity) {
        // Stub.
    }

    @Override
    public boolean load(ResourceResolver resolver, Card placeholder, OnCollectCardVariableListener variableListener) {
        return true;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return false;
    }

    @Override
    public boolean isBannerCard() {
        return false;
    }

    @Override
    public String getAdNetworkUsed() {
        return LABEL_NA;
    }

    @Override
    public String getError() {
        return mError;
    }

    /**
     * A null or empty list gives false. A single UnknownCondition is enough for true.
     */
    @Override
    public boolean isUnknown() {
        if (mConditions == null) {
            return false;
        }
        for (CardCondition condition : mConditions) {
            if (condition instanceof UnknownCondition) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isVisual() {
        return true;
    }

    @Override
    public int getSlot() {
        return mSlot;
    }

    @Override
    public void setSlot(int mSlot) {
        this.mSlot = mSlot;
    }

    /**
     * Equality needs the exact same class and the same analytics id, and mId is ignored. Both this
     * and hashCode need a non-null mAnalyticsId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AbstractCard that = (AbstractCard) o;
        return this.mAnalyticsId.equals(that.mAnalyticsId);
    }

    @Override
    public int hashCode() {
        return mAnalyticsId.hashCode();
    }
}
