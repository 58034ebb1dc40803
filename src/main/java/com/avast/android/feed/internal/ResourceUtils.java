package com.avast.android.feed.internal;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ResourceUtils {

    private static List<String> assetNames = null;

    public static boolean isHttpUrl(String value) {
        return value.startsWith("http://") || value.startsWith("https://");
    }

    public static boolean isResourceRef(String value) {
        // An empty string throws StringIndexOutOfBoundsException, so callers must pass a non-empty
        // value.
        return value.charAt(0) == '@';
    }

    public static int getResourceId(Context ctx, String value, String defType) {
        // Strips the leading '@'. getIdentifier returns 0 when nothing matches, e.g. "@icon" with
        // "drawable" looks up the drawable named icon.
        return ctx.getResources().getIdentifier(value.substring(1), defType, ctx.getPackageName());
    }

    public static String getResourceName(Context ctx, int resId) {
        return "@" + ctx.getResources().getResourceName(resId);
    }

    public static String toAssetUri(String value) {
        return "file:///android_asset/" + value.substring(1);
    }

    public static boolean isAsset(Context ctx, String value) {
        try {
            if (assetNames == null) {
                // Root asset names are listed once and kept for the process. After an IOException
                // the list stays null and the next call retries. Not synchronized.
                assetNames = Arrays.asList(ctx.getAssets().list(""));
            }
        } catch (IOException e) {
            FeedLog.sdkLogger.warning("Failed to get list of assets", e);
        }
        // The first character is dropped, so "@a.png" is matched against the root asset "a.png".
        return assetNames != null && assetNames.contains(value.substring(1));
    }

    public static boolean isDrawableOrAsset(Context ctx, String value) {
        return getResourceId(ctx, value, "drawable") != 0 || isAsset(ctx, value);
    }

}
