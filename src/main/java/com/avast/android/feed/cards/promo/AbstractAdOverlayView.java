/*
 * Fills a full-screen overlay from a grid product's native ad and removes it from the window
 * manager when the overlay itself is tapped. The owner must inflate the view and call
 * setViewDecorator before setProduct, which uses the decorator, and must call setTrackingCard
 * before close, which reports through it. setProduct sets icon and texts, then hands the ad to
 * bindAd, where each subclass wires its own network's click handling to the call-to-action button.
 */
package com.avast.android.feed.cards.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.grid.TrackingCard;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Full-screen overlay window that shows a grid product's native ad (icon, title, text and call to
 * action). A tap outside the ad closes it; each network binds its own click handling.
 */
public abstract class AbstractAdOverlayView extends FrameLayout {

    /**
     * These fields are protected so that subclasses can read them in bindAd and their click
     * listeners.
     */
    protected ViewDecorator mViewDecorator;

    protected TrackingCard mTrackingCard;

    protected Product mProduct;

    protected ImageView vIcon;

    protected TextView vTitle;

    protected TextView vText;

    protected Button vCallToAction;

    public AbstractAdOverlayView(Context context) {
        super(context);
    }

    public AbstractAdOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups need the inflated layout to hold views with these ids; a missing one leaves
        // its field null, and setProduct then throws.
        vIcon = (ImageView) findViewById(FeedResources.id.feed_img_icon);
        vTitle = (TextView) findViewById(FeedResources.id.feed_txt_title);
        vText = (TextView) findViewById(FeedResources.id.feed_txt_content);
        vCallToAction = (Button) findViewById(FeedResources.id.feed_btn_cta);
        // The listener sits on the root layout, so only taps that no child consumes reach it and
        // close the overlay.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    public void setViewDecorator(ViewDecorator viewDecorator) {
        mViewDecorator = viewDecorator;
    }

    public void setTrackingCard(TrackingCard trackingCard) {
        mTrackingCard = trackingCard;
    }

    public void setProduct(Product product) {
        mProduct = product;
        final NativeAdWrapper ad = product.getNativeAdWrapper();
        // The icon is loaded from the ad's URL through the decorator, and the product's analytics
        // id is passed along with it.
        mViewDecorator.fillDrawableResource(getContext(), ad.getIconUrl(), vIcon, null, 0, 0, true, false, product.getAnalyticsId());
        vTitle.setText(ad.getTitle());
        vText.setText(ad.getBody());
        vCallToAction.setText(ad.getCallToAction());
        bindAd(ad);
    }

    /**
     * Hooks the network's click and impression handling to the call to action.
     */
    protected abstract void bindAd(NativeAdWrapper ad);

    /**
     * Clears the product's flag so that isOverlayShown reports false, then reports the close and
     * detaches this view through the context's WindowManager. For analytics id "app1", the
     * reported action is "more_by_vendor_ad_close_overlay_app1".
     */
    protected void close() {
        mProduct.setOverlayShown(false);
        mTrackingCard.trackActionCalled("more_by_vendor_ad_close_overlay_" + mProduct.getAnalyticsId(), null);
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(this);
    }
}
