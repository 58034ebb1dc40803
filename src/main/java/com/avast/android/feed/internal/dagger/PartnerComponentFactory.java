package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerComponentFactory implements Factory<PartnerIdComponentHolder> {
    private final ComponentHoldersModule module;

    public PartnerComponentFactory(ComponentHoldersModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PartnerIdComponentHolder get() {
        // A null PartnerIdComponentHolder throws NullPointerException with this message. The
        // module decides whether each get() returns the same holder.
        return Preconditions.checkNotNull(
            module.providePartnerComponentHolder(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PartnerIdComponentHolder> create(ComponentHoldersModule module) {
        return new PartnerComponentFactory(module);
    }
}
