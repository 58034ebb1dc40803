package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.conditions.CardCondition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardConditionClassesFactory implements Factory<Class<CardCondition>[]> {
    private final ModelModule module;

    /**
     * The assert runs only with assertions enabled. Without them a null module is stored and fails
     * later in get() with NullPointerException.
     */
    public CardConditionClassesFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Class<CardCondition>[] get() {
        return Preconditions.checkNotNull(
            module.provideConditionClasses(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<CardCondition>[]> create(ModelModule module) {
        return new CardConditionClassesFactory(module);
    }
}
