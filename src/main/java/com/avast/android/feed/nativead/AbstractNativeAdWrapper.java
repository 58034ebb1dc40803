/*
 * Holds the content of one native ad (texts, image links, rating and network flags) and answers
 * the NativeAdWrapper queries from those fields. Video, ad-choices, network-specific objects and
 * view binding get null, false or no action. The constructor sets only the wrapped ad and a zero
 * rating, and load hands the wrapper to the given resolver, recording the resolver's last error on
 * failure. equals and hashCode compare content fields only, so wrappers around different ad
 * objects with the same content are equal, and toMap exposes four of those fields under fixed
 * keys.
 */
package com.avast.android.feed.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.batterysaver.common.StringMap;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.LoadResource;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.google.android.gms.ads.formats.NativeAdView;
import com.heyzap.sdk.ads.NativeAd;

import java.util.List;

public abstract class AbstractNativeAdWrapper implements NativeAdWrapper {

    /**
     * May be null, in which case recordImpression does nothing.
     */
    protected final NativeAd mNativeAd;

    protected boolean mIsSponsored;

    protected String mNetwork;

    /**
     * A null cover image makes hasCoverImage false and getCoverImageUrl return null; getIconUrl
     * treats mIcon the same way.
     */
    @LoadResource(field = "mCoverImage")
    protected AdImage mCoverImage;
    @LoadResource(field = "mIcon")
    protected AdImage mIcon;

    protected String mCallToAction;

    protected String mBody;

    protected String mTitle;

    protected boolean mIsAdMobInstallAppAd;

    protected boolean mIsAdMobContentAd;

    protected double mRating;

    /**
     * Set only by load when the resolver reports failure, and left unchanged by a later successful
     * load; equals and hashCode ignore it.
     */
    protected String mError;

    public AbstractNativeAdWrapper(NativeAd ad) {
        mNativeAd = ad;
        mRating = 0;
    }

    @Override
    public boolean isSponsored() {
        return mIsSponsored;
    }

    @Override
    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public boolean hasCoverImage() {
        return mCoverImage != null;
    }

    @Override
    public String getCoverImageUrl() {
        return hasCoverImage() ? mCoverImage.url : null;
    }

    @Override
    public String getIconUrl() {
        return mIcon != null ? mIcon.url : null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getAdChoicesUrl() {
        return null;
    }

    @Override
    public void recordImpression() {
        if (mNativeAd != null) {
            mNativeAd.doImpression();
        }
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isAdMobContentAd() {
        return mIsAdMobContentAd;
    }

    @Override
    public boolean isAdMobInstallAppAd() {
        return mIsAdMobInstallAppAd;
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
    public boolean isHighlyRated() {
        // The threshold is inclusive: 3.5 counts as highly rated, 3.49 does not, and the default
        // rating of 0 never does.
        return mRating >= 3.5;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    /**
     * The network-specific ad objects and bindViews are not provided at this level and return
     * null; registerViews below does nothing.
     */
    @Override
    public com.google.android.gms.ads.formats.NativeAd getAdMobNativeAd() {
        return null;
    }

    @Override
    public com.facebook.ads.r getFacebookNativeAd() {
        return null;
    }

    @Override
    public NativeAdView bindViews(NativeAdView adView, Button callToActionView, TextView headlineView, TextView bodyView, ImageView iconView, ImageView coverImageView) {
        return null;
    }

    @Override
    public void registerViews(View adView, List<View> clickableViews) {
    }

    /**
     * text must not be null, as replaceAll is called on it. Alternatives are tried left to right,
     * so "x\r\n\r\ny" collapses to "x y" and "a \nb" becomes "a b" with its leading space
     * absorbed.
     */
    public static String normalizeWhitespace(String text) {
        // replaces runs of line breaks, optionally preceded by a space, with a single space
        return text.replaceAll("(( \\r\\n)+|( \\n\\r)+|(\\r\\n)+|(\\n\\r)+|(\\r)+|(\\n)+|( \\n)+|( \\r)+)", " ");
    }

    @Override
    public boolean load(ResourceResolver resourceResolver, Card parentCard, OnCollectCardVariableListener variableListener) {
        final boolean success = resourceResolver.load(this, parentCard, variableListener);

        if (!success) {
            mError = resourceResolver.getLastError();
        }

        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractNativeAdWrapper that = (AbstractNativeAdWrapper) o;

        if (mIsSponsored != that.mIsSponsored) return false;
        if (mIsAdMobInstallAppAd != that.mIsAdMobInstallAppAd) return false;
        if (mIsAdMobContentAd != that.mIsAdMobContentAd) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash of the rating below.
        if (Double.compare(that.mRating, mRating) != 0) return false;
        if (mCoverImage != null ? !mCoverImage.equals(that.mCoverImage) : that.mCoverImage != null)
            return false;
        if (mIcon != null ? !mIcon.equals(that.mIcon) : that.mIcon != null) return false;
        if (mCallToAction != null ? !mCallToAction.equals(that.mCallToAction) : that.mCallToAction != null)
            return false;
        if (mBody != null ? !mBody.equals(that.mBody) : that.mBody != null) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mNetwork != null ? mNetwork.equals(that.mNetwork) : that.mNetwork == null;

    }

    @Override
    public int hashCode() {
        int result = mCoverImage != null ? mCoverImage.hashCode() : 0;
        result = 31 * result + (mIcon != null ? mIcon.hashCode() : 0);
        result = 31 * result + (mCallToAction != null ? mCallToAction.hashCode() : 0);
        result = 31 * result + (mBody != null ? mBody.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mNetwork != null ? mNetwork.hashCode() : 0);
        result = 31 * result + (mIsSponsored ? 1 : 0);
        result = 31 * result + (mIsAdMobInstallAppAd ? 1 : 0);
        result = 31 * result + (mIsAdMobContentAd ? 1 : 0);
        // Folds the 64 bits of the rating into an int by xoring its two halves, the same way
        // Double.hashCode does, so equal ratings always hash alike.
        long temp = Double.doubleToLongBits(mRating);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public StringMap<String, String> toMap() {
        StringMap<String, String> userVariables = new StringMap<>();
        userVariables.put("body", mBody);
        userVariables.put("title", mTitle);
        // The image entries come from the getters, so a missing cover image or icon puts null
        // under its key; body and title are put as they are, null included.
        userVariables.put("largeImage", getCoverImageUrl());
        userVariables.put("icon", getIconUrl());

        return userVariables;
    }

}
