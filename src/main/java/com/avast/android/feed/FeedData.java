/*
 * Looks up a feed's cards list in the injected model cache, trying the name plus "-fallback" when
 * the plain name has no model, and exposes that list through a lazily built recycler adapter.
 * shuffleCards rebuilds the same shared list in place through weighted draws without replacement.
 */
package com.avast.android.feed;

import android.text.TextUtils;

import com.avast.android.feed.cards.Card;
import com.avast.android.feed.internal.dagger.FeedInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class FeedData {

    private final CardsList cardsList;

    private FeedCardRecyclerAdapter adapter;

    /**
     * One generator, seeded from the clock, is shared by every instance.
     */
    private static Random random = new Random(System.currentTimeMillis());

    @Inject
    FeedModelCache mFeedModelCache;

    FeedData(String feedName) throws IllegalArgumentException, IllegalStateException {
        if (TextUtils.isEmpty(feedName)) {
            throw new IllegalArgumentException("Feed name can't be null or empty");
        }

        // Injection must run before the cache is read; if neither name yields a model with a cards
        // list, construction fails with IllegalStateException.
        FeedInjector.getComponent().inject(this);
        FeedModel feedModel = mFeedModelCache.getFeedModel(feedName);
        if (feedModel == null) {
            feedModel = mFeedModelCache.getFeedModel(feedName + "-fallback");
        }
        if (feedModel == null || feedModel.getCardsList() == null) {
            throw new IllegalStateException("Feed: " + feedName + " is not loaded or not exists.");
        }
        this.cardsList = feedModel.getCardsList();
    }

    public FeedCardRecyclerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FeedCardRecyclerAdapter(cardsList);
        }
        return adapter;
    }

    /**
     * Shuffles the cards based on their weight.
     */
    public void shuffleCards() {
        if (cardsList == null || cardsList.getCardCount() <= 0) {
            return;
        }

        List<Card> possibleCards = new ArrayList<>();
        possibleCards.addAll(cardsList.getCards());

        // empty out the cards list so we can re-add them in new order
        cardsList.clearCards();

        while (!possibleCards.isEmpty()) {
            Card card = pickWeightedCard(possibleCards);
            cardsList.addCard(card);
        }
    }

    /**
     * Picks and removes a card based on the weights of the specified cards.
     */
    private Card pickWeightedCard(List<Card> cards) {
        int totalWeight = 0;
        Card card;

        // When one card is left it is taken without a draw, whatever its weight. With more cards
        // the weights must sum to a positive value, as nextInt rejects a bound of zero or less.
        if (cards.size() == 1) {
            card = cards.remove(0);
        } else {
            for (Card possibleCard : cards) {
                totalWeight += possibleCard.getWeight();
            }

            int target = random.nextInt(totalWeight);
            int position = cards.size();
            int weightedIndex = 0;
            int currentTotalWeight = totalWeight;
            // Walks from the end, subtracting weights while the running total exceeds target, so
            // index ends at the last position reached. With weights [5, 3, 2] and target 4 the
            // totals run 8, 5, 0 and index is 0, so targets 0-4, 5-7 and 8-9 pick the three cards
            // in proportion to their weights.
            while (currentTotalWeight > target) {
                position--;
                currentTotalWeight -= cards.get(position).getWeight();
                weightedIndex++;
            }
            int index = cards.size() - weightedIndex;
            card = cards.remove(index);
        }

        return card;
    }
}
