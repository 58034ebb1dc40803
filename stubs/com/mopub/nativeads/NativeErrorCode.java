// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.nativeads;

public enum NativeErrorCode {
    EMPTY_AD_RESPONSE,
    INVALID_RESPONSE,
    IMAGE_DOWNLOAD_FAILURE,
    CONNECTION_ERROR,
    UNSPECIFIED,
    NETWORK_INVALID_REQUEST,
    NETWORK_TIMEOUT,
    NETWORK_NO_FILL,
    NETWORK_INVALID_STATE,
    NATIVE_RENDERER_CONFIGURATION_ERROR,
    NATIVE_ADAPTER_CONFIGURATION_ERROR,
    NATIVE_ADAPTER_NOT_FOUND
}
