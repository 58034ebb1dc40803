package com.avast.android.feed.nativead;

import android.support.annotation.NonNull;

import com.avast.android.feed.NativeAd2;
import com.google.android.gms.ads.Correlator;

/**
 * Downloads a native ad for one mediator; MediatorCorrelatorDispatcher chooses which
 * handler is used.
 */
public interface MediatorCorrelatorHandler {
    void download(@NonNull NativeAd2 nativeAd2, @NonNull Correlator correlator);
}
