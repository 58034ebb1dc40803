package com.avast.android.feed.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.PosterImage;
import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.UrlPosterImage;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.actions.UnknownAction;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.internal.ResourceUtils;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

public abstract class AbstractJsonCard extends AbstractCard {

    @Inject
    protected transient FeedConfig mFeedConfig;
    @Inject
    protected transient FeedHolder mFeedConfigProvider;
    @Inject
    protected transient ViewDecorator mViewDecorator;

    @SerializedName("featureBadgeEnabled")
    protected boolean mIsFeatureBadge = false;

    @SerializedName("action")
    protected CardAction mAction;
    @LoadResource(field = "mTitle")
    @SerializedName("title")
    protected String mTitleRes;
    protected transient String mTitle;
    @LoadResource(field = "mText")
    @SerializedName("text")
    protected String mTextRes;
    protected transient String mText;
    @LoadResource(field = "mIcon")
    @SerializedName("icon")
    protected String mIconRes;
    protected transient Drawable mIcon;
    @LoadResource(field = "mImage")
    @SerializedName("image")
    protected String mImageRes;
    protected transient Drawable mImage;
    @LoadResource(field = "mStyleColor")
    @SerializedName("color")
    protected String mColorRes;
    protected transient StyleColor mStyleColor;
    @LoadResource(field = "mTopicTitle")
    @SerializedName("topicTitle")
    protected String mTopicTitleRes;
    protected transient String mTopicTitle;
    @LoadResource(field = "mTopicIcon")
    @SerializedName("topicIcon")
    protected String mTopicIconRes;
    protected transient Drawable mTopicIcon;
    @LoadResource(field = "mGroupTitle")
    @SerializedName("groupTitle")
    protected String mGroupTitleRes;
    protected transient String mGroupTitle;

    protected transient PosterImage mPosterImage;
    protected final int HEADER_BUTTON_PADDING;
    protected final int MAX_TEXT_WIDTH_OF_HEADER_BUTTON;

    protected AbstractJsonCard() {
        // The members injector assigns mContext, and the dimension reads below need it. Injection
        // therefore has to run first.
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }

        HEADER_BUTTON_PADDING = mContext.getResources().getDimensionPixelSize(FeedResources.dimen.feed_card_native_button_padding);
        MAX_TEXT_WIDTH_OF_HEADER_BUTTON = mContext.getResources().getDimensionPixelSize(FeedResources.dimen.feed_card_native_button_width);
    }

    /**
     * Returns the style color of the card, falling back to the default button color.
     */
    public StyleColor getStyleColor() {
        // Lazily falls back to the default button color and caches it. After the first call this
        // never returns null. A "color" resolved during load takes precedence.
        if (mStyleColor == null) {
            int color = mContext.getResources().getColor(FeedResources.color.feed_card_button_default);
            mStyleColor = new StyleColor(color);
        }

        return mStyleColor;
    }

    /**
     * Null means no extra style values. Subclasses override this to supply them.
     */
    protected Bundle getStyleExtras() {
        return null;
    }

    @Override
    public boolean load(ResourceResolver resourceResolver, Card card, OnCollectCardVariableListener listener) {
        // Card resources are resolved first. A failure here stops before the action is touched and
        // keeps the resolver's error.
        boolean isSuccessfullyLoaded = resourceResolver.load(this, this, listener);
        if (!isSuccessfullyLoaded) {
            mError = resourceResolver.getLastError();
            return false;
        }

        if (hasAction()) {
            // The result of loading the action replaces the earlier success flag. That flag is
            // checked only after the poster image is set up.
            isSuccessfullyLoaded = getAction().load(resourceResolver, this, listener);
        }

        // Only http URLs become poster images. Any other image value is left to the resolver.
        if (!TextUtils.isEmpty(mImageRes) && ResourceUtils.isHttpUrl(mImageRes)) {
            mPosterImage = new UrlPosterImage(mImageRes);
            FeedLog.logDebugMessage(mPosterImage.toString());
        }

        if (!isSuccessfullyLoaded) {
            mError = resourceResolver.getLastError();
            return false;
        }

        // The loaded flag and load tracking happen only when both the card and its action
        // resolved.
        mIsLoaded = true;
        trackCardLoaded();
        return mIsLoaded;
    }

    @Override
    public boolean hasAction() {
        return getAction() != null;
    }

    @Override
    public CardAction getAction() {
        return mAction;
    }

    protected void callAction(Context context) {
        if (hasAction()) {
            // The card is consumed and tracked only after the action call returns. Nothing happens
            // when there is no action.
            getAction().call(this, context);
            consumeCard();
            trackActionCalled(null, null);
        }
    }

    protected void adjustCTAButton(Button button, Context context) {
        // EMPTY
    }

    @Override
    public boolean isUnknown() {
        // The card counts as unknown when the base says so, or when its action is of an
        // unrecognized type.
        return super.isUnknown() || (hasAction() && (getAction() instanceof UnknownAction));
    }

    @Override
    public String toString() {
        return "Card: [ id: " + mId + ", analytics id: " + mAnalyticsId + ", icon:" + mIconRes + ", image:" + mImageRes + ", title: " + mTitleRes + ", text: " + mText + ", color: " + mColorRes + ", topic: " + mTopicTitleRes + ", topic icon: " + mTopicIconRes + " ]";
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the class and analytics id, and hashCode matches it. mAnalyticsId
        // must be set before cards are compared or hashed.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractJsonCard that = (AbstractJsonCard) o;
        return this.mAnalyticsId.equals(that.mAnalyticsId);
    }

    @Override
    public int hashCode() {
        return mAnalyticsId.hashCode();
    }

}
