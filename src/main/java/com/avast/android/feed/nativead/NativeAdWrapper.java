package com.avast.android.feed.nativead;

import android.support.annotation.NonNull;
import android.view.View;

import com.avast.android.feed.cards.ResourceLoadable;

/**
 * Network-neutral view of a loaded native ad. getNetwork supplies the name stamped on new cache
 * records.
 */
public interface NativeAdWrapper extends ResourceLoadable {

    interface NativeAdClickListener {
        void onClick(@NonNull View view);
    }

    void setOnClickListener(@NonNull NativeAdClickListener listener, View view);

    String getIconUrl();

    String getLargeImageUrl();

    String getTitle();

    String getBody();

    String getAdChoicesUrl();

    String getAdChoicesClickUrl();

    String getNetwork();

    boolean hasRating();

    double getRating();

    void doImpression();

    String getCallToAction();

    Object getNativeAdObject();
}
