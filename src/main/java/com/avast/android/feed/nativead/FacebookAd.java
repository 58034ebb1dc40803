package com.avast.android.feed.nativead;

import android.view.MotionEvent;
import android.view.View;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.NativeImage;
import com.avast.android.feed.FeedResources;
import com.facebook.ads.NativeAd;

/**
 * Facebook adapter. Images are copied with their reported sizes, and any image the ad lacks stays
 * null.
 */
public class FacebookAd extends DefaultNativeAdAdapter {

    public FacebookAd(NativeAd wrappedFbAd) {
        super(wrappedFbAd);

        NativeAd.Image coverImage = wrappedFbAd.getAdCoverImage();
        if (coverImage != null) {
            mCoverImage = new NativeImage(coverImage.getUrl(), coverImage.getWidth(), coverImage.getHeight());
        }
        NativeAd.Image iconImage = wrappedFbAd.getAdIcon();
        if (iconImage != null) {
            mIcon = new NativeImage(iconImage.getUrl(), iconImage.getWidth(), iconImage.getHeight());
        }
        NativeAd.Image choicesImage = wrappedFbAd.getAdChoicesIcon();
        if (choicesImage != null) {
            mAdChoicesImage = new NativeImage(choicesImage.getUrl(), choicesImage.getWidth(), choicesImage.getHeight());
        }

        mAdChoicesClickUrl = wrappedFbAd.getAdChoicesLinkUrl();

        // Newlines are normalized in the call to action and body, but not in the title.
        mCallToAction = FeedbackUtils.normalizeNewlines(wrappedFbAd.getAdCallToAction());
        mBody = FeedbackUtils.normalizeNewlines(wrappedFbAd.getAdBody());
        mTitle = wrappedFbAd.getAdTitle();
        mNetwork = "facebook";
    }

    @Override
    public void setOnClickListener(final NativeAdClickListener clickListener, View view) {
        while (view.getParent() != null && FeedResources.id.feed_ad_unit != view.getId()) {
            view = (View) view.getParent();
        }

        ((NativeAd) mNativeAdObject).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP counts as a click, and the listener receives the touched view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
                // returning false leaves the touch event to the ad itself
                return false;
            }
        });
    }


}
