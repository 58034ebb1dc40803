package com.avast.android.feed;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.CardOverlay;
import com.avast.android.feed.cards.grid.AdCard;
import com.avast.android.feed.cards.variables.CardVariablesCollector;
import com.avast.android.feed.cards.variables.CardVariablesProvider;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Represents a queue of cards loaded from server feed.
 */
public class CardQueue {

    private transient final FeedSettings mSession;

    private final Object lock = new Object();

    /**
     * Shared by all queues and seeded with the current time, so the shuffle order differs between
     * runs.
     */
    private static Random random = new Random(System.currentTimeMillis());

    /**
     * This is the ordered list of loaded Cards, which are ready to be consumed by UI
     */
    private final transient List<Card> mCards;
    private transient CardVariablesCollector variablesCollector;
    private transient AdsCallback cardEventTracker;

    /**
     * Injection runs before the fields are set. The list is copied, so later changes to the
     * caller's list do not reach the queue.
     */
    public CardQueue(FeedSettings session, CardVariablesCollector variablesCollector,
                     List<Card> cards) {
        FeedComponentHolder.getComponent().inject(this);
        mSession = session;
        this.variablesCollector = variablesCollector;
        mCards = new ArrayList<>(cards);
    }

    public FeedSettings getSession() {
        return mSession;
    }

    boolean usesVariables(Card card) {
        return variablesCollector.usesVariables(card);
    }

    void setCardEventTracker(AdsCallback cardEventTracker) {
        this.cardEventTracker = cardEventTracker;
    }

    /**
     * Returns the cards still waiting for ads, each with its original index; those cards come back
     * through insertCard once loaded. Cards that stay in the queue are reported to the tracker as
     * added here.
     */
    List<IndexedCard> filterLoadable(NativeAdCache nativeAdCache,
                                     CardVariablesProvider variablesProvider) {
        // go through mCards, build list of ad and banner cards that are not loaded yet and remove
        // them from current cards queue; not visual cards and cards with unresolved variables
        // are removed without being added to the list
        synchronized (lock) {
            int index = 0;
            List<IndexedCard> cardsToLoad = new ArrayList<>();
            Iterator<Card> cardIterator = mCards.iterator();
            while (cardIterator.hasNext()) {
                Card card = cardIterator.next();
                // Slot is the card's position in the original list, counted before any removal, so
                // insertCard can restore the order; in [A, B, C], if B is held back it keeps slot
                // 1.
                card.setSlot(index);
                boolean removeCard;
                if (card.isNativeAdvertisementCard()) {
                    // load native ads from cache
                    if (!((AdCard) card).loadAdsFromCache(nativeAdCache)) {
                        FeedLog.sdkLogger.debug("All Advertisement not yet loaded for card " + card.getAnalyticsId());
                        cardsToLoad.add(new IndexedCard(index, card));
                        cardIterator.remove();
                        removeCard = true;
                    } else {
                        removeCard = false;
                    }
                } else if (card.isBannerCard() && !card.isLoaded()) {
                    FeedLog.sdkLogger.debug("Banner not yet loaded for card " + card.getAnalyticsId());
                    cardsToLoad.add(new IndexedCard(index, card));
                    cardIterator.remove();
                    removeCard = true;
                } else if (!card.isVisual()) {
                    // not visual cards are removed from the queue
                    cardIterator.remove();
                    removeCard = true;
                } else if (!hasResolvedVariables(card, variablesProvider)) {
                    FeedLog.sdkLogger.warning("Card: " + card.getAnalyticsId() + " skipped! Unresolved card variable.");
                    cardIterator.remove();
                    removeCard = true;
                } else {
                    removeCard = false;
                }
                // Cards held back for loading are not reported here; insertCard reports them when
                // they are put back.
                if(!removeCard) {
                    notifyCardAdded(card);
                }
                // Index advances for removed cards too, so the slots of the remaining cards keep
                // gaps where cards left.
                index++;
            }
            return cardsToLoad;
        }
    }

    /**
     * Reorders the cards at random, favouring higher weights. An empty queue is left untouched.
     */
    void shuffleByWeight() {
        synchronized (lock) {
            if (mCards.size() > 0) {
                // remove all cards
                List<Card> allCards = new ArrayList<>();
                allCards.addAll(mCards);
                mCards.clear();

                // add them in weighted order
                while (!allCards.isEmpty()) {
                    Card nextCard = pickWeightedCard(allCards);
                    mCards.add(nextCard);
                }
            }
        }
    }

    public int size() {
        synchronized (lock) {
            return mCards.size();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size()-1.
     */
    public Card getCard(int position) {
        synchronized (lock) {
            return mCards.get(position);
        }
    }

    /**
     * Inserts before the first card whose slot is equal or greater, keeping slot order; with slots
     * [0, 2, 3], a card with slot 1 goes to position 1. Returns the new position, or -1 for null.
     */
    int insertCard(Card card) {
        if (card != null) {
            synchronized (lock) {
                for (int i = 0; i < mCards.size(); i++) {
                    if (card.getSlot() <= mCards.get(i).getSlot()) {
                        mCards.add(i, card);
                        notifyCardAdded(card);
                        return i;
                    }
                }
                // No card has an equal or later slot, so the card goes to the end.
                notifyCardAdded(card);
                return appendCard(card);
            }
        } else
            return -1;
    }

    private int appendCard(Card card) {
        synchronized (lock) {
            mCards.add(card);
            return mCards.size() - 1;
        }
    }

    /**
     * Returns the first card with this id, or null.
     */
    Card findCardById(int id) {
        synchronized (lock) {
            for (Card card : mCards) {
                if (card.getId() == id) {
                    return card;
                }
            }
            return null;
        }
    }

    public Card getCardByAnalyticsId(String analyticsId) {
        synchronized (lock) {
            for (Card card : mCards) {
                if (card.getAnalyticsId().equals(analyticsId)) {
                    return card;
                }
            }
            return null;
        }
    }

    /**
     * Removes card from mCards queue.
     *
     * @param cardId analytics id of the card to remove
     * @return Position of card in mCards or -1 if card is not in mCards.
     */
    int removeCard(String cardId) {
        synchronized (lock) {
            int cardPosition = -1;

            for (int i = 0; i < mCards.size(); i++) {
                Card c = mCards.get(i);

                // The overlay listener is detached only from the matched card.
                if (c instanceof CardOverlay && c.getAnalyticsId().equals(cardId)) {
                    ((CardOverlay) c).setCardOverlayListener(null);
                }

                if (c.getAnalyticsId().equals(cardId)) {
                    cardPosition = i;
                    break;
                }
            }

            if (cardPosition != -1) {
                Card card = mCards.remove(cardPosition);
                notifyCardRemoved(card);
            }
            return cardPosition;
        }
    }

    /**
     * The tracker is dropped, so later inserts and removals are not reported.
     */
    void destroyCards() {
        synchronized (lock) {
            for (Card card : mCards) {
                card.destroy();
            }
            mCards.clear();
            cardEventTracker = null;
        }
    }

    /**
     * A card with no variables (null list) passes. A single empty value rejects the whole card.
     */
    private boolean hasResolvedVariables(Card card, CardVariablesProvider variablesProvider) {
        List<String> usedVariables = variablesCollector.getVariables(card);
        if (usedVariables != null) {
            for (String variable : usedVariables) {
                boolean isEmpty = variablesProvider.isValueEmpty(variable);
                if (isEmpty) {
                    FeedLog.sdkLogger.warning("Card variable ${" + variable + "} is not available!");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removes and returns one card, chosen with probability proportional to its weight.
     */
    private Card pickWeightedCard(List<Card> cards) {
        // A single card skips the random draw, so a lone zero-weight card never reaches
        // nextInt(0).
        if (cards.size() == 1) {
            return cards.remove(0);
        } else {
            // get sum of all weights
            int maxWeight = 0;
            for (Card card : cards) {
                maxWeight += card.getWeight();
            }

            // all remaining cards weigh zero, so pick one of them evenly
            if (maxWeight == 0) {
                return cards.remove(random.nextInt(cards.size()));
            }

            // pick number in range from 0 (inclusive) to maxWeight (exclusive)
            int nextRandom = random.nextInt(maxWeight);

            // Walks down from the last card; each card owns a range as wide as its weight that
            // ends at the running sum. Weights [2, 3, 5], sum 10, draw 4: 10→5 (index 2), 5→2
            // (index 1), and 2 is not above 4, so index 1 is picked, the card owning 2..4. A
            // zero-weight card owns no range and is only taken once all cards left weigh zero.
            int rollingSum = maxWeight;
            int pickedIndex = cards.size();
            while (rollingSum > nextRandom) {
                rollingSum -= cards.get(pickedIndex - 1).getWeight();
                --pickedIndex;
            }

            // return the card
            return cards.remove(pickedIndex);
        }
    }

    /**
     * Reports only the last segment of the analytics id, under the session's feed id.
     */
    private void notifyCardAdded(Card card) {
        if (cardEventTracker != null) {
            cardEventTracker.onCardAdded(
                mSession.getIdentity().getTag(),
                FeedbackUtils.lastSegment(card.getAnalyticsId()));
        }
    }

    private void notifyCardRemoved(Card card) {
        if (cardEventTracker != null) {
            cardEventTracker.onCardRemoved(
                mSession.getIdentity().getTag(),
                FeedbackUtils.lastSegment(card.getAnalyticsId()));
        }
    }
}
