package com.avast.android.batterysaver.core;

import android.support.annotation.NonNull;

/**
 * Tracking data populator for concrete type checking and populating of tracking data into google analytics hit builder
 */
class HitPopulator {

    /**
     * Only the FirstSecondWithName case uses the tracker.
     */
    private final com.google.android.gms.analytics.g tracker;

    private final com.google.android.gms.analytics.h hitBuilder;

    HitPopulator(@NonNull com.google.android.gms.analytics.g tracker, @NonNull com.google.android.gms.analytics.h hitBuilder) {
        this.tracker = tracker;
        this.hitBuilder = hitBuilder;
    }

    /**
     * Only the first matching type in this order is applied, so reordering changes the result for
     * data implementing several of these types. Other types add nothing.
     */
    void populate(@NonNull TrackingData trackingData) {
        if (trackingData instanceof FirstWithLabel) {
            populate((FirstWithLabel) trackingData);
        } else if (trackingData instanceof FirstAndSecond) {
            populate((FirstAndSecond) trackingData);
        } else if (trackingData instanceof FirstSecondWithName) {
            populate((FirstSecondWithName) trackingData);
        } else if (trackingData instanceof SecondSourceOnly) {
            populate((SecondSourceOnly) trackingData);
        } else if (trackingData instanceof FirstWithSecond) {
            populate((FirstWithSecond) trackingData);
        } else if (trackingData instanceof ThreePartSourceWithSecond) {
            populate((ThreePartSourceWithSecond) trackingData);
        } else if (trackingData instanceof SecondSource) {
            populate((SecondSource) trackingData);
        } else if (trackingData instanceof ThirdSource) {
            populate((ThirdSource) trackingData);
        } else if (trackingData instanceof ThirdSourceWithSecond) {
            populate((ThirdSourceWithSecond) trackingData);
        }
    }

    private void populate(FirstWithLabel tracked) {
        hitBuilder.a(tracked.getFirst(), tracked.getLabel());
    }

    private void populate(FirstAndSecond tracked) {
        hitBuilder.a(tracked.getFirst());
        hitBuilder.a(tracked.getSecond());
    }

    private void populate(FirstSecondWithName tracked) {
        hitBuilder.a(tracked.getFirst());
        hitBuilder.a(tracked.getSecond());
        // Unlike every other field, the name goes to the tracker under the "&cu" key rather than
        // to the hit builder.
        tracker.a("&cu", tracked.getName());
    }

    private void populate(SecondSourceOnly tracked) {
        hitBuilder.a(tracked.getSecond());
    }

    private void populate(FirstWithSecond tracked) {
        hitBuilder.a(tracked.getFirst());
        hitBuilder.a(tracked.getSecond());
    }

    private void populate(ThreePartSourceWithSecond tracked) {
        hitBuilder.a(tracked.getFirst());
        hitBuilder.a(tracked.getSecond());
    }

    private void populate(SecondSource tracked) {
        hitBuilder.a(tracked.getSecond());
    }

    private void populate(ThirdSource tracked) {
        hitBuilder.a(tracked.getThird());
    }

    private void populate(ThirdSourceWithSecond tracked) {
        hitBuilder.a(tracked.getThird());
        hitBuilder.a(tracked.getSecond());
    }
}
