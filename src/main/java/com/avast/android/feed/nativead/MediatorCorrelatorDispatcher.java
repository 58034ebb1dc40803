package com.avast.android.feed.nativead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;
import com.google.android.gms.ads.Correlator;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands an ad, with the correlator, to the downloader for the ad's mediator name.
 */
@Singleton
public class MediatorCorrelatorDispatcher {

    private final Context context;

    private NativeAdComponentHolder componentHolder;

    @Inject
    public MediatorCorrelatorDispatcher(Context context, NativeAdComponentHolder componentHolder) {
        this.context = context;
        this.componentHolder = componentHolder;
        // Field injection from ComponentHolder2 runs after the constructor arguments are stored.
        FeedComponentHolder.getComponent().inject(this);
    }

    /**
     * Ads from an unknown mediator are left untouched.
     */
    public void download(@NonNull NativeAd2 nativeAd2, @NonNull Correlator correlator) {
        MediatorCorrelatorHandler handler = selectHandler(nativeAd2.getMediatorName());
        if (handler != null) {
            handler.download(nativeAd2, correlator);
        }
    }

    @Nullable
    private MediatorCorrelatorHandler selectHandler(String mediatorName) {
        // Names must match exactly, including case. A null name throws NullPointerException from
        // the switch.
        switch (mediatorName) {
            case "avast":
                return componentHolder.getComponent().avastDownloader();
            case "facebook":
                return componentHolder.getComponent().facebookDownloader();
            case "mopub":
                return componentHolder.getComponent().mopubDownloader();
            case "admob":
                return componentHolder.getComponent().admobDownloader();
        }

        return null;
    }
}
