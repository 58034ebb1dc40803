/*
 * Parses one purchase's JSON once, in the constructor, into final fields, keeping the raw JSON for
 * toString and the signature exactly as given. Absent keys yield empty strings, 0 or false through
 * the opt getters. Malformed JSON makes the constructor throw JSONException.
 */
package com.avast.android.subscription.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as the billing service reports it: the purchase JSON it sends ("orderId",
 * "productId", "purchaseTime", "purchaseState", "purchaseToken"...) and its signature.
 */
public class Purchase {
    private final String mItemType;
    private final String mOrderId;
    private final String mPackageName;
    private final String mSku;
    private final long mPurchaseTime;
    private final int mPurchaseState;
    private final String mDeveloperPayload;
    private final String mToken;
    private final boolean mAutoRenewing;
    private final String mOriginalJson;
    private final String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseTime = o.optLong("purchaseTime");
        // Kept as the raw integer the JSON carries; 0 when absent.
        mPurchaseState = o.optInt("purchaseState");
        mDeveloperPayload = o.optString("developerPayload");
        // Prefers a "token" key and falls back to "purchaseToken"; when neither is present the
        // result is an empty string.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mAutoRenewing = o.optBoolean("autoRenewing");
        mSignature = signature;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
