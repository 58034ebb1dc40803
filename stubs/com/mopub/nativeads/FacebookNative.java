// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: no ad of these kinds is ever loaded.
package com.mopub.nativeads;

public class FacebookNative {

    public static class FacebookStaticNativeAd extends StaticNativeAd {

        private com.facebook.ads.NativeAd nativeAd;

        public com.facebook.ads.NativeAd getNativeAd() {
            return nativeAd;
        }
    }

    public static class FacebookVideoEnabledNativeAd extends VideoNativeAd {

        private com.facebook.ads.NativeAd nativeAd;

        public com.facebook.ads.NativeAd getNativeAd() {
            return nativeAd;
        }

        public void onLoggingImpression(com.facebook.ads.Ad ad) {
        }
    }
}
