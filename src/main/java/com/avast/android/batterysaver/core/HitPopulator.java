package com.avast.android.batterysaver.core;

import android.support.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Tracking data populator for concrete type checking and populating of tracking data into google analytics hit builder
 */
class HitPopulator {

    /**
     * Only the FirstSecondWithName case uses the tracker.
     */
    private final Tracker tracker;

    private final HitBuilders.HitBuilder<?> hitBuilder;

    HitPopulator(@NonNull Tracker tracker, @NonNull HitBuilders.HitBuilder<?> hitBuilder) {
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
        hitBuilder.addImpression(tracked.getProduct(), tracked.getLabel());
    }

    private void populate(FirstAndSecond tracked) {
        hitBuilder.addProduct(tracked.getProduct());
        hitBuilder.setProductAction(tracked.getProductAction());
    }

    private void populate(FirstSecondWithName tracked) {
        hitBuilder.addProduct(tracked.getProduct());
        hitBuilder.setProductAction(tracked.getProductAction());
        // Unlike every other field, the currency goes to the tracker under the "&cu" key rather than
        // to the hit builder.
        tracker.set("&cu", tracked.getCurrency());
    }

    private void populate(SecondSourceOnly tracked) {
        hitBuilder.setProductAction(tracked.getProductAction());
    }

    private void populate(FirstWithSecond tracked) {
        hitBuilder.addProduct(tracked.getProduct());
        hitBuilder.setProductAction(tracked.getProductAction());
    }

    private void populate(ThreePartSourceWithSecond tracked) {
        hitBuilder.addProduct(tracked.getProduct());
        hitBuilder.setProductAction(tracked.getProductAction());
    }

    private void populate(SecondSource tracked) {
        hitBuilder.setProductAction(tracked.getProductAction());
    }

    private void populate(ThirdSource tracked) {
        hitBuilder.addPromotion(tracked.getPromotion());
    }

    private void populate(ThirdSourceWithSecond tracked) {
        hitBuilder.addPromotion(tracked.getPromotion());
        hitBuilder.setProductAction(tracked.getProductAction());
    }
}
