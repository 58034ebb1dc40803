package com.avast.android.batterysaver.core;

import android.content.Context;
import android.text.TextUtils;

public class ReleaseSignKeyProvider {
    public static String getReleaseSignKeyHash(Context context) {
        String releaseKeyHash = context.getResources().getString(FeedbackResources.Ids.ffl2_lib_release_sign_key_hash);
        // An empty resource string is returned as null, so callers only need a null check.
        return TextUtils.isEmpty(releaseKeyHash) ? null : releaseKeyHash;
    }
}
