package com.avast.android.feed.internal.loaders;

import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ResourceResolver;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class LoadTask implements Callable<Boolean> {
  @Inject
  ResourceResolver mResourceResolver;
  
  private OnCollectCardVariableListener listener;
  
  private Card card;

  public LoadTask(Card card, OnCollectCardVariableListener listener) {
    this.card = card;
    this.listener = listener;
  }

  @Override
  public Boolean call() throws Exception {
    return loadCard();
  }

  public Boolean loadCard() throws Exception {
    // The card is passed both as the object whose resources are loaded and as the card they belong
    // to.
    return card.load(mResourceResolver, card, listener);
  }
}
