package com.avast.android.feed;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.actions.DeepLinkAction;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.grid.AdCard;
import com.avast.android.feed.cards.variables.CardVariablesCollector;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcher;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * This class holds a card queue and all other parameters connected to this feed.
 */
public class FeedModel {

    /**
     * One generator is shared by every model and seeded from the clock when the class loads, so
     * the draws in pickRandomCard differ between process runs.
     */
    private static Random random = new Random(System.currentTimeMillis());

    @SerializedName("analyticsId")
    private String analyticsId;

    @SerializedName("generatedAt")
    private long generatedAt = System.currentTimeMillis();

    @SerializedName("uiSettings")
    private UiSettings uiSettings;

    /**
     * Each inner list is one slot of alternative cards, and at most one card per slot ends up in
     * the card queue.
     */
    @SerializedName("slots")
    protected List<List<Card>> slots;

    /**
     * The transient fields are not read from the Json; the loading service fills them after
     * parsing.
     */
    private transient String feedId;

    private transient FeedSettings analytics;

    private transient boolean stale;

    private transient CardQueue cardQueue;

    private transient CardVariablesCollector variablesCollector = new CardVariablesCollector();

    @Inject
    transient Context mContext;

    @Inject
    transient EventBus mBus;

    @Inject
    transient FeedConfig mFeedConfig;

    @Inject
    transient ResourceResolver mResourceResolver;

    @Inject
    transient FeedModelCache mFeedModelCache;

    @Inject
    transient NativeAdCache mNativeAdCache;

    @Inject
    transient NativeAdComponentHolder mNativeAdComponentHolder;

    @Inject
    transient MediatorCorrelatorDispatcher mNativeAdLoader;

    /**
     * Gson also builds models through this no-arg constructor, so deserialized models get their
     * dependencies injected too.
     */
    public FeedModel() {
        // injection is skipped when no component is available
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    /**
     * Returns ID of the current feed - either same as request feed ID, or some fallback ID.
     *
     * @return feed ID
     */
    public String getFeedId() {
        return feedId;
    }

    /**
     * Internal, used for fallback mechanism
     */
    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * Returns original analytics ID of this feed model as sent by server.
     *
     * @return analytics id
     */
    public String getAnalyticsId() {
        return analyticsId;
    }

    /**
     * Sets analytics data used for this feed model.
     */
    public void setAnalyticsData(FeedSettings analytics) {
        this.analytics = analytics;
    }

    /**
     * Returns analytics data used for this feed model.
     */
    public FeedSettings getAnalyticsData() {
        return this.analytics;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Returns the time when this feed was generated.
     *
     * @return generatedAt timestamp
     */
    public long getGeneratedAt() {
        return generatedAt;
    }

    /**
     * Returns the card queue, building it without custom cards when it has not been built yet.
     *
     * @return queue of cards to be displayed
     */
    public synchronized CardQueue getFeed() {
        // The lock is shared with the swap in buildFeed. A queue built here has no custom cards,
        // and if slots is null this returns null.
        if (cardQueue == null) {
            buildFeed(null);
        }

        return cardQueue;
    }

    /**
     * @return true if this model was marked as stale
     */
    public boolean isStale() {
        return stale;
    }

    /**
     * Marks this model as stale.
     */
    public void markStale() {
        this.stale = true;
    }

    /**
     * Evaluates all conditions for all cards and removes cards that are not valid anymore.
     */
    public void applyCardRules(boolean evaluateLateConditions) {
        // Null slots means nothing was parsed, so the model is left unchanged.
        if (slots == null) {
            return;
        }

        for (int i = 0; i < slots.size(); i++) {
            List<Card> slot = slots.get(i);

            boolean pickSingle = true;
            for (Iterator<Card> iterator = slot.iterator(); iterator.hasNext(); ) {
                Card card = iterator.next();
                // Each card gets a copy of the model analytics whose extras carry the card's own
                // analytics ID. This relies on setAnalyticsData having been called first, which
                // the loading service always does.
                card.setAnalytics(FeedSettings.toBuilder(analytics)
                    .setExtras(FeedSettings.Extras.builder()
                        .setValue(card.getAnalyticsId())
                        .build())
                    .build());

                // A deep link action without a target cannot be followed, so the card is dropped
                // whatever its conditions say.
                if (card.hasAction() && card.getAction() instanceof DeepLinkAction && !((DeepLinkAction) card.getAction()).hasTarget()) {
                    iterator.remove();
                } else if (!card.isPlaceholder() && card.hasCondition()) {
                    // Placeholders are skipped here, and their conditions are applied only after
                    // replacement in buildFeed.
                    int result = card.evaluateConditions(!evaluateLateConditions);
                    if (result == 0) { // card fails conditions, remove
                        iterator.remove();
                    } else if (2 == result) { // a result of 2 keeps all cards of the slot
                        pickSingle = false;
                    }
                }
            }

            // If more than one card remains in the slot, keep a single randomly picked one.
            if (pickSingle && slot.size() > 1) {
                // This is skipped when any card returned 2. buildFeed still picks one card per
                // slot later, so the queue never holds two cards from one slot.
                final List<Card> updatedSlot = new ArrayList<>(1);
                updatedSlot.add(pickRandomCard(slot));
                // update slot
                slots.set(i, updatedSlot);
            }
        }
    }

    /**
     * Builds the card queue from the slots.
     *
     * @param customCards cards used for custom placeholders, pass null to build feed from Json only cards
     */
    public void buildFeed(List<? extends AbstractCustomCard> customCards) {
        // Without slots no queue is built, so cardQueue keeps its previous value, which is null on
        // the first call.
        if (slots == null)
            return;

        // 25 is only an initial capacity, and the queue may grow past it.
        final List<Card> newQueue = new ArrayList<>(25);
        for (List<Card> slotCards : slots) {
            final List<Card> validCards = new ArrayList<>();

            for (Card card : slotCards) {
                if (card.isPlaceholder()) {
                    // With null customCards, every placeholder is dropped from the queue.
                    Card customCard = replacePlaceholder(card, customCards);
                    // Custom cards pass unless their conditions return 0, while Json cards below
                    // need exactly 1. A result of 2 therefore keeps a custom card but drops a Json
                    // card.
                    if (customCard != null && customCard.evaluateConditions(false) != 0) {
                        validCards.add(customCard);
                    }
                } else if (card.isLoaded() || card.isBannerCard()) {
                    if (card.hasCondition()) {
                        if (1 == card.evaluateConditions(false)) {
                            validCards.add(card);
                        }
                    } else {
                        // card has no conditions, only evaluate load state
                        validCards.add(card);
                    }
                }
            }

            if (validCards.size() > 0) {
                // now randomize
                final Card card = pickRandomCard(validCards);
                newQueue.add(card);
            }
        }

        // The list is built without the lock, and only the swap is guarded, matching the lock that
        // getFeed holds.
        synchronized (FeedModel.this) {
            // make new queue
            this.cardQueue = new CardQueue(analytics, variablesCollector, newQueue);
        }
    }

    /**
     * Replaces a placeholder with the matching custom card, which takes over the placeholder's weight, analytics and conditions.
     */
    private Card replacePlaceholder(Card card, List<? extends AbstractCustomCard> customCards) {
        // Returns null when customCards is null, when the card is not a placeholder, or when no
        // custom card matches.
        if (customCards != null && card.isPlaceholder()) {
            AbstractJsonCard placeholderCard = (AbstractJsonCard) card;

            AbstractCustomCard foundCard = null;
            for (AbstractCustomCard customCard : customCards) {
                // The placeholder analytics ID must end with ":" plus the match ID, for example
                // "feed:battery" for match ID "battery". The first match wins, and the same custom
                // card object is reused if several placeholders match it.
                if (placeholderCard.getAnalyticsId().endsWith(":" + customCard.getMatchId())) {
                    foundCard = customCard;
                    break;
                }
            }

            if (foundCard != null) {
                foundCard.setWeight(placeholderCard.getWeight());

                // custom card can define analytics ID but if not we will use analytics ID from json card
                String jsonCardAnalyticsId = placeholderCard.getAnalyticsId();
                String cardAnalyticsId = foundCard.getCustomCardAnalyticsId();
                // The Json analytics ID always becomes the card's ID. The custom one is used only
                // in the analytics extras, and only when it is non-empty.
                foundCard.setAnalyticsId(jsonCardAnalyticsId);
                foundCard.setAnalytics(FeedSettings.toBuilder(card.getAnalytics())
                    .setExtras(FeedSettings.Extras.builder()
                        .setValue(!TextUtils.isEmpty(cardAnalyticsId) ? cardAnalyticsId : jsonCardAnalyticsId)
                        .build())
                    .build());

                // apply placeholder's conditions on card
                List<CardCondition> orphanPlaceholderConditions = placeholderCard.getConditions();
                // Placeholder conditions replace the custom card's own conditions only when there
                // are any. Otherwise the custom card keeps its own.
                if (orphanPlaceholderConditions != null && orphanPlaceholderConditions.size() > 0) {
                    List<CardCondition> conditions = foundCard.getConditions();
                    conditions.clear();

                    for (CardCondition condition : orphanPlaceholderConditions) {
                        conditions.add(condition);
                    }
                }

                FeedLog.sdkLogger.debug("Replacing placeholder with card: " + foundCard);

                return foundCard;
            }
        }

        return null;
    }

    /**
     * Randomly picks a card from items. Uses shared seeded {@link Random} instance.
     */
    Card pickRandomCard(List<Card> items) {
        final Card result;

        // Callers pass only non-empty lists. An empty list would make nextInt throw.
        if (items.size() == 1) { //optimized version
            result = items.get(0);
        } else {
            int max = 0;
            for (Card card : items) {
                // Weights of zero or below count as 1 in the total.
                max += card.getWeight() <= 0 ? 1 : card.getWeight();
            }

            // The draw is in the range 0 to max - 1.
            int random = FeedModel.random.nextInt(max);
            int i = items.size();
            // Walks back from the last card, subtracting weights until the total is no longer
            // above the draw. For example, with weights 3 and 1, draws 0 to 2 pick card 0 and draw
            // 3 picks card 1.
            while (max > random && i > 0) {
                max -= items.get(--i).getWeight();
            }
            FeedLog.sdkLogger.verbose("Randomizer picked card at: " + i);

            result = items.get(i);
        }

        return result;
    }

    /**
     * Loads all resources needed to display the cards and puts this model to the cache.
     */
    public void loadAndCache() {
        // Visible models are cached as they are, without loading resources. A hidden model with
        // null or empty slots is never cached.
        if (analytics.getPlacement().isVisible()) {
            mFeedModelCache.putFeed(this);
        } else if (slots != null && !slots.isEmpty()) {
            for (List<Card> slot : slots) {
                for (Card card : slot) {
                    if (!card.isLoaded()) {
                        card.load(mResourceResolver, card, variablesCollector);
                    }
                }
            }

            // This runs after all loads, so the collector holds every variable the cards require.
            prepareCardVariables();
            mFeedModelCache.putFeed(this);
        }
    }

    private void prepareCardVariables() {
        String[] requiredVariables = getRequiredVariables();
        if (requiredVariables != null) {
            mFeedConfig.getCardVariablesProvider().prepareVariables(requiredVariables);
        }
    }

    String[] getRequiredVariables() {
        return variablesCollector.getRequiredCardVariables();
    }

    /**
     * Preloads native ads for this model.
     */
    void cacheNativeAds() {
        // Visible placements skip native ad preloading, matching loadAndCache.
        if (slots != null && !analytics.getPlacement().isVisible()) {
            mNativeAdCache.preloadFeed(this);
        }
    }

    /**
     * Use this method to remove all unknown cards from the model.
     */
    public void removeUnknownCards() {
        // Removes cards in place from each slot list.
        for (List<Card> slot : slots) {
            for (Iterator<Card> iterator = slot.iterator(); iterator.hasNext(); ) {
                Card card = iterator.next();
                if (card.isUnknown()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        FeedModel feedModel = (FeedModel) o;

        // Identity is the feed ID alone, so a fallback model, whose ID ends in "-fallback",
        // differs from the network model for the same request.
        return feedId.equals(feedModel.feedId);
    }

    @Override
    public int hashCode() {
        return feedId.hashCode();
    }

    public List<AdCard> getNativeAdCards() {
        // Returns null, not an empty list, when there is no native ad card.
        List<AdCard> adCards = null;

        for (List<Card> slot : slots) {
            for (Card card : slot) {
                if (card.isNativeAdvertisementCard()) {
                    if (adCards == null) {
                        adCards = new ArrayList<>();
                    }

                    adCards.add((AdCard) card);
                }
            }
        }

        return adCards;
    }
}
