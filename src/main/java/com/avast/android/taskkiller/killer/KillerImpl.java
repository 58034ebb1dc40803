package com.avast.android.taskkiller.killer;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single instance per component, created through KillerImplFactory with the injected Context.
 */
@Singleton
public class KillerImpl implements Killer {
    private final Context context;

    private final Set<Object> objects;

    private int counter = 0;

    @Inject
    KillerImpl(Context context) {
        this.context = context;
        this.objects = new HashSet<>();
    }
}
