package com.avast.android.feed;

import android.text.TextUtils;

import com.avast.android.batterysaver.common.FeedAnalytics;
import com.avast.android.batterysaver.common.ResourceResolver;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.variables.CardVariablesCollector;
import com.avast.android.feed.internal.dagger.FeedInjector;
import com.avast.android.feed.internal.loaders.CardLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * List of feed cards.
 */
public final class CardsList {

    private transient CardVariablesCollector cardVariablesCollector = new CardVariablesCollector();

    private final transient FeedAnalytics analytics;

    final transient List<Card> cards;

    private transient CardsListCallback listener;

    private final transient CardLoader loader;

    @Inject
    transient FeedConfig mFeedConfig;

    @Inject
    transient EventBus mBus;

    @Inject
    transient ResourceResolver mResourceResolver;

    public CardsList(FeedAnalytics analytics, CardsListCallback listener) {
        FeedInjector.getComponent().inject(this);

        // Room for 25 cards is reserved up front. The list grows past that if more are added.
        this.cards = Collections.synchronizedList(new ArrayList<Card>(25));
        this.analytics = analytics;
        this.listener = listener;
        loader = new CardsLoaderCallback(this);
    }

    void loadCards() {
        boolean cardWasRemoved = false;

        // loading is skipped, report the finish without any removed card
        if (analytics.getDetails().shouldSkipLoad()) {
            notifyLoadFinished(false);
            return;
        }

        final int size = cards.size();
        // With no cards, neither the start nor the finish callback fires.
        if (size == 0) {
            return;
        }

        // The resolver gets this list's loader before any card starts loading.
        mResourceResolver.setCardLoader(loader);
        notifyLoadStarted();

        // start loading of all cards
        for (int i = 0; i < size; i++) {
            final Card card = cards.get(i);
            if (!card.isLoaded()) {
                // now execute card load code
                card.load(mResourceResolver, card, cardVariablesCollector);
            }
        }

        // iterate all cards reversely to find out whether loading passed
        // if not remove the card from the list
        for (int i = size - 1; i >= 0; i--) {
            final Card card = cards.get(i);
            if (!card.isLoaded()) {
                cardWasRemoved = true;
                cards.remove(i);

                // we remove the card since loading failed - track the removed card
                card.trackCardLoadFailed();
            }
        }

        // once we have resources loaded, we have to prepare card variables
        prepareCardVariables();

        notifyLoadFinished(cardWasRemoved);
    }

    /**
     * Remove a card from the list.
     *
     * @param analyticsId AnalyticsID of the card to be removed.
     * @return The position of the removed card, or -1 if none was found.
     */
    public int removeCardByAnalyticsId(String analyticsId) {
        if (TextUtils.isEmpty(analyticsId)) {
            return -1;
        }

        for (int i = 0, size = cards.size(); i < size; i++) {
            Card card = cards.get(i);
            if (card.getAnalyticsId().equals(analyticsId)) {
                cards.remove(i);
                return i;
            }
        }

        return -1;
    }

    /**
     * Get FeedAnalytics associated with this list of cards.
     */
    public FeedAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Get the required card variables.
     */
    public String[] getRequiredCardVariables() {
        return cardVariablesCollector.getRequiredCardVariables();
    }

    public List<String> getVariables(Card card) {
        return cardVariablesCollector.getVariables(card);
    }

    /**
     * Checks whether the given card matches.
     */
    public boolean usesVariables(Card card) {
        return cardVariablesCollector.usesVariables(card);
    }

    private void notifyLoadStarted() {
        if (listener != null) {
            listener.onLoadStarted();
        }
    }

    private void notifyLoadFinished(boolean cardWasRemoved) {
        if (listener != null) {
            listener.onLoadFinished(cardWasRemoved);
        }
    }

    /**
     * Prepares values of the required card variables.
     */
    private void prepareCardVariables() {
        final String[] requiredVariables = getRequiredCardVariables();

        if (requiredVariables != null) {
            mFeedConfig.getCardVariablesProvider().prepareVariables(requiredVariables);
        }
    }

    public List<Card> getCards() {
        return cards;
    }

    public void clearCards() {
        cards.clear();
    }

    public int getCardCount() {
        return cards.size();
    }

    public Card getCard(int index) {
        return cards.get(index);
    }

    public void addCard(Card card) {
        cards.add(card);
    }

    public int indexOfCard(Card card) {
        return cards.indexOf(card);
    }

}
