package com.avast.android.feed.nativead;

import android.view.View;

import com.avast.android.batterysaver.core.IndexedThemeMap;
import com.avast.android.batterysaver.core.NativeImage;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.LoadResource;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ResourceResolver;

/**
 * Common holder for the fields that each network adapter fills in from its wrapped ad object.
 */
public abstract class DefaultNativeAdAdapter implements NativeAdWrapper {

    @LoadResource(field = "mCoverImage")
    protected NativeImage mCoverImage;

    @LoadResource(field = "mIcon")
    protected NativeImage mIcon;

    @LoadResource(field = "mAdChoicesImage")
    protected NativeImage mAdChoicesImage;

    protected String mAdChoicesClickUrl;

    protected String mCallToAction;

    protected String mBody;

    protected String mTitle;

    protected String mNetwork;

    protected double mRating = 0.0;

    protected String mError;

    protected Object mNativeAdObject;

    public DefaultNativeAdAdapter(Object nativeAdObject) {
        mNativeAdObject = nativeAdObject;
    }

    @Override
    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public String getLargeImageUrl() {
        return mCoverImage != null ? mCoverImage.getUrl() : null;
    }

    public int getLargeImageWidth() {
        // -1 means there is no cover image.
        return mCoverImage != null ? mCoverImage.getWidth() : -1;
    }

    public int getLargeImageHeight() {
        return mCoverImage != null ? mCoverImage.getHeight() : -1;
    }


    @Override
    public String getIconUrl() {
        return mIcon != null ? mIcon.getUrl() : null;
    }

    @Override
    public String getAdChoicesUrl() {
        return mAdChoicesImage != null ? mAdChoicesImage.getUrl() : null;
    }

    @Override
    public String getAdChoicesClickUrl() {
        return mAdChoicesClickUrl;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getCallToAction() {
        return mCallToAction;
    }

    @Override
    public String getBody() {
        return mBody;
    }

    @Override
    public double getRating() {
        return mRating;
    }

    @Override
    public boolean hasRating() {
        // Ratings below 3.5 count as no rating.
        return mRating >= 3.5;
    }

    public boolean isShort() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    public String getError() {
        return mError;
    }

    @Override
    public Object getNativeAdObject() {
        return mNativeAdObject;
    }

    @Override
    public void setOnClickListener(NativeAdClickListener clickListener, View view) {
    }



    /**
     * Meant for impression tracking only.
     */
    public IndexedThemeMap<String, String> getAdImpresionParams() {
        // Missing images give null values under "largeImage" and "icon".
        IndexedThemeMap<String, String> map = new IndexedThemeMap<>();

        map.put("body", mBody);
        map.put("title", mTitle);
        map.put("largeImage", getLargeImageUrl());
        map.put("icon", getIconUrl());

        return map;
    }

    @Override
    public void doImpression() {
    }

    @Override
    public boolean load(ResourceResolver resolver, Card card, OnCollectCardVariableListener variableListener) {
        // The error is copied only on failure, so a later success does not clear an earlier
        // mError.
        boolean success = resolver.load(this, card, variableListener);
        if (!success) {
            mError = resolver.getLastError();
        }

        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Ads of different adapter classes are never equal.
        if (o == null || getClass() != o.getClass()) return false;

        DefaultNativeAdAdapter that = (DefaultNativeAdAdapter) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits use in hashCode.
        if (Double.compare(that.mRating, mRating) != 0) return false;
        if (mCoverImage != null ? !mCoverImage.equals(that.mCoverImage) : that.mCoverImage != null)
            return false;
        if (mIcon != null ? !mIcon.equals(that.mIcon) : that.mIcon != null) return false;
        // Call to action, body, title and network must be non-null for equals and hashCode.
        // AdChoices data and mError are not compared.
        if (!mCallToAction.equals(that.mCallToAction)) return false;
        if (!mBody.equals(that.mBody)) return false;
        if (!mTitle.equals(that.mTitle)) return false;
        return mNetwork.equals(that.mNetwork);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = mCoverImage != null ? mCoverImage.hashCode() : 0;
        result = 31 * result + (mIcon != null ? mIcon.hashCode() : 0);
        result = 31 * result + mCallToAction.hashCode();
        result = 31 * result + mBody.hashCode();
        result = 31 * result + mTitle.hashCode();
        result = 31 * result + mNetwork.hashCode();
        temp = Double.doubleToLongBits(mRating);
        // Folds the 64 rating bits into an int by XORing the high half into the low half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
