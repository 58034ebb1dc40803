/*
 * Parses one product's details JSON once, in the constructor, into final fields and keeps the raw
 * text for toString. Each field is read with optString or optLong, so a missing key yields an
 * empty string or 0 rather than an error. Only text that does not parse as a JSON object throws
 * JSONException.
 */
package com.avast.android.subscription.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store listing of one product as the billing service reports it: the details JSON it sends
 * ("productId", "type", "price", "price_amount_micros", "price_currency_code", "title"...).
 */
public class ProductDetails {
    private final String mItemType;
    private final String mSku;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;
    private final String mTitle;
    private final String mJson;

    public ProductDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mPrice = o.optString("price");
        // Price in millionths of the currency unit, e.g. 4990000 for 4.99; 0 when the key is
        // absent.
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
        mTitle = o.optString("title");
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getCurrencyCode() {
        return mPriceCurrencyCode;
    }

    @Override
    public String toString() {
        return "SkuDetails(type:" + mItemType + "):" + mJson;
    }
}
