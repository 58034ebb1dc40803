package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.actions.CardAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardActionClassesFactory implements Factory<Class<CardAction>[]> {
    private final ModelModule module;

    public CardActionClassesFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Class<CardAction>[] get() {
        // A null array throws NullPointerException here. An empty array passes, and the array
        // returned is whatever the module returns.
        return Preconditions.checkNotNull(
            module.provideActionClasses(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<CardAction>[]> create(ModelModule module) {
        return new CardActionClassesFactory(module);
    }
}
