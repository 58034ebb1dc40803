package com.avast.android.taskkiller.killer;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single app-wide registry holding the injected Context, created through
 * KillerRegistryImplFactory.
 */
@Singleton
public class KillerRegistryImpl implements KillerRegistry {
    private final Context context;

    private Set<Object> objects = new HashSet<>();

    @Inject
    KillerRegistryImpl(Context context) {
        this.context = context;
    }
}
