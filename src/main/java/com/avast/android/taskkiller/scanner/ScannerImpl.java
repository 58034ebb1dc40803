package com.avast.android.taskkiller.scanner;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide Scanner implementation; it holds only the injected Context.
 */
@Singleton
public class ScannerImpl implements Scanner {
    private final Context context;

    @Inject
    ScannerImpl(Context context) {
        this.context = context;
    }
}
