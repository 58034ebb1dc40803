package com.avast.android.feed.banners;

import android.content.Context;
import android.view.View;

/**
 * load may return before the ad has loaded. The result is reported later.
 */
public interface BannerAd {

    /**
     * Initiate loading of ad.
     */
    void load(Context context);

    /**
     * @return {@code null} until loaded.
     */
    View getView();

}
