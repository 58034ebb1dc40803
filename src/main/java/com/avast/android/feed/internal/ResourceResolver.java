package com.avast.android.feed.internal;

import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.ResourceLoadable;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;

/**
 * Loads the resources of a feed component (its fields annotated with
 * {@link com.avast.android.feed.cards.LoadResource}).
 */
public interface ResourceResolver {

    boolean load(ResourceLoadable loadable, Card card, OnCollectCardVariableListener listener);

    String getLastError();
}
