// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: no ad of these kinds is ever loaded.
package com.mopub.nativeads;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdMobCustomEventNative {

    public static class GooglePlayServicesNativeAd extends StaticNativeAd {

        private NativeAppInstallAd appInstallAd;
        private NativeContentAd contentAd;

        public boolean isNativeAppInstallAd() {
            return appInstallAd != null;
        }

        public boolean isNativeContentAd() {
            return contentAd != null;
        }

        public NativeAppInstallAd getAppInstallAd() {
            return appInstallAd;
        }

        public NativeContentAd getContentAd() {
            return contentAd;
        }

        @Override
        public void recordImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
        }
    }
}
