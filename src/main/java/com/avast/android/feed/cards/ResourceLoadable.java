package com.avast.android.feed.cards;

import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ResourceResolver;

/**
 * A feed component whose resources are loaded before it is shown.
 */
public interface ResourceLoadable {

    boolean load(ResourceResolver resolver, Card card, OnCollectCardVariableListener listener);

    boolean isLoaded();
}
