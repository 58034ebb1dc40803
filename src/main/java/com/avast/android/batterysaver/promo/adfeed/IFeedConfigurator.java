package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;

/**
 * Registers config and cards; configureProvider always runs before configureCards.
 */
public interface IFeedConfigurator {

    public void configureProvider(Context context, FeedCardsConfigProvider cfgProvider);

    public void configureCards(Context context, FeedCardsProvider cardsProvider);

}
