package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.cards.Card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardClassesFactory implements Factory<Class<Card>[]> {
    private final ModelModule module;

    public CardClassesFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Class<Card>[] get() {
        // Only a null array is rejected. An empty one is returned as is, with no check on its
        // elements.
        return Preconditions.checkNotNull(
            module.provideCardClasses(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<Card>[]> create(ModelModule module) {
        return new CardClassesFactory(module);
    }
}
