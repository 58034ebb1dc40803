package com.avast.android.feed.cards.view.admobwrap;

/**
 * A view of an AdMob ad that reports the end of a touch, so that the ad can count the click.
 */
public interface AdMobView {

    void setOnTouchUpListener(OnTouchUpListener touchUpListener);
}
