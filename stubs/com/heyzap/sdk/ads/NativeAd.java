// Stand-in for the HeyZap SDK, which no registry serves. An ad service is not rebuilt: it
// starts nothing and no HeyZap native ad is ever loaded.
package com.heyzap.sdk.ads;

import android.view.View;

public class NativeAd {

    private String title;
    private String body;
    private String callToAction;
    private String network;
    private String adChoicesUrl;
    private Image icon;
    private Image coverImage;
    private Image adChoicesImage;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getNetwork() {
        return network;
    }

    public String getAdChoicesUrl() {
        return adChoicesUrl;
    }

    public Image getIcon() {
        return icon;
    }

    public Image getCoverImage() {
        return coverImage;
    }

    public Image getAdChoicesImage() {
        return adChoicesImage;
    }

    public void registerView(View view) {
    }

    public void doImpression() {
    }

    public static void doClick(View view) {
    }

    public static class Image {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
