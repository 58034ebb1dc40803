package com.avast.android.feed.cards;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.graphics.drawable.VectorDrawableCompat;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.view.AspectRatioImageView;
import com.avast.android.feed.view.IconTipDrawable;
import com.squareup.picasso.Callback;

/**
 * Fills the shared graphic layout (group header, ribbon, icon, title, text, action button, image,
 * feature badge) from the card's fields.
 */
public abstract class AbstractCardGraphic extends AbstractJsonCard {

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * The holder must be this ViewHolder or a subclass of it. Each view is null-checked, so a
     * layout may omit any of them. Visibility is set in both branches because RecyclerView reuses
     * holders.
     */
    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        setUpTextView(viewHolder.vGroupHeader, mGroupTitle, resolveVariables, false);

        if (viewHolder.vRibbonLayout != null) {
            if (TextUtils.isEmpty(mTopicTitle)) {
                viewHolder.vRibbonLayout.setVisibility(View.GONE);
            } else {
                mViewDecorator.decorateText(viewHolder.vRibbonLabel, mTopicTitle, resolveVariables);
                viewHolder.vRibbonLayout.setVisibility(View.VISIBLE);
            }
        }

        setUpImageView(viewHolder.vAppIcon, mIconRes, viewHolder.mAppIconCallback, resolveVariables, true);
        setUpTextView(viewHolder.vTitleLabel, mTitle, resolveVariables, false);
        // Only the body text is decorated as HTML. Header and title are plain text.
        setUpTextView(viewHolder.vText, mText, resolveVariables, true);

        if (viewHolder.vActionButton != null) {
            if (hasAction()) {
                mViewDecorator.decorateButton(viewHolder.vActionButton, getStyleColor(), getAction(), resolveVariables);
                viewHolder.vActionButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vActionButton.setVisibility(View.GONE);
            }
        }

        setUpImageView(viewHolder.vImage, viewHolder.mImageCallback, resolveVariables, false);

        decorateFeatureBadge(viewHolder.vFeatureBadge);
        // Click listeners are attached last, after all content is bound.
        defineClickableArea(viewHolder, activity);
    }

    /**
     * The badge is hidden when the flag is off or when the vector drawable fails to load.
     */
    private void decorateFeatureBadge(ImageView vFeatureBadge) {
        if (vFeatureBadge == null) {
            return;
        }

        if (mIsFeatureBadge) {
            Drawable vectorDrawable = VectorDrawableCompat.create(mContext.getResources(), FeedResources.drawable.ic_feed_rate_star, null);
            if (vectorDrawable != null) {
                vFeatureBadge.setVisibility(View.VISIBLE);
                vFeatureBadge.setImageDrawable(new IconTipDrawable(getStyleColor().getColor(),
                        vFeatureBadge.getContext(), vectorDrawable));
            } else {
                vFeatureBadge.setVisibility(View.GONE);
            }
        } else {
            vFeatureBadge.setVisibility(View.GONE);
        }
    }

    /**
     * You can override defineClickableArea if you want really custom implementation
     * @param v
     * @param activity
     */
    protected void defineClickableArea(RecyclerView.ViewHolder v, final Activity activity) {

        final ViewHolder viewHolder = (ViewHolder) v;

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAction(activity != null ? activity : v.getContext());
            }
        });

        if (viewHolder.vActionButton != null && hasAction()) {
            viewHolder.vActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callAction(activity != null ? activity : v.getContext());
                }
            });
        }
    }

    /**
     * Null views are skipped. Empty or null text hides the view.
     */
    protected void setUpTextView(TextView textView, String text, boolean resolveVariables, boolean isLinkifyWeb) {
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                if (isLinkifyWeb) {
                    mViewDecorator.decorateHtmlBodyText(textView, text, resolveVariables);
                } else {
                    mViewDecorator.decorateText(textView, text, resolveVariables);
                }
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The target size comes from the view's layout params, so they must be set. Icon decoration
     * also needs the feed config to allow it.
     */
    protected void setUpImageView(ImageView vImage, String img, Callback callback, boolean resolveVariables, boolean shouldDecorateIcon) {
        if (vImage != null) {
            if (TextUtils.isEmpty(img)) {
                vImage.setVisibility(View.GONE);
            } else {
                mViewDecorator.fillDrawableResource(mContext, img, vImage, callback, vImage.getLayoutParams().width, vImage.getLayoutParams().height, true, resolveVariables, getAnalyticsId());
                if (shouldDecorateIcon && mFeedConfig.shouldDecorateIcons()) {
                    mViewDecorator.decorateIcon(vImage, this);
                }
                vImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In light style, a missing poster hides the view. In dark style the view stays visible and
     * falls back to mImageRes.
     */
    protected void setUpImageView(AspectRatioImageView vImage, Callback callback, boolean resolveVariables, boolean shouldDecorateIcon) {
        if (vImage != null) {
            if ((mPosterImage == null || TextUtils.isEmpty(mPosterImage.getImage())) && !resolveVariables) {
                vImage.setVisibility(View.GONE);
            } else { // We show the poster image by default.
                if (mPosterImage == null || TextUtils.isEmpty(mPosterImage.getImage())) {
                    // Use the standard image if the poster is not defined.
                    mViewDecorator.fillDrawableResource(mContext, mImageRes, vImage, callback, vImage.getLayoutParams().width, vImage.getLayoutParams().height, true, resolveVariables, getAnalyticsId());
                } else { // Use the poster image and resize the image view to the right dimensions.
                    // The poster sets the view's drawable dimensions and loads with a 0 by 0
                    // target, so the view sizes itself from those dimensions.
                    vImage.setDrawableDimensions(mPosterImage.getWidth(), mPosterImage.getHeight());
                    mViewDecorator.fillDrawableResource(mContext, mPosterImage.getImage(), vImage, callback, 0, 0, true, resolveVariables, getAnalyticsId());
                }

                if (shouldDecorateIcon && mFeedConfig.shouldDecorateIcons()) {
                    mViewDecorator.decorateIcon(vImage, this);
                }
                vImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any lookup may return null, and injectContent tolerates that. vRibbonLabel is searched only
     * inside the ribbon layout, so it stays null without a ribbon.
     */
    public static class ViewHolder extends FeedItemViewHolder {
        TextView vGroupHeader;
        Button vActionButton;
        ImageView vAppIcon;
        TextView vTitleLabel;
        AspectRatioImageView vImage;
        Callback mAppIconCallback;
        Callback mImageCallback;

        View vRibbonLayout;
        TextView vRibbonLabel;
        ImageView vFeatureBadge;

        public ViewHolder(View v) {
            super(v);

            vGroupHeader = (TextView) v.findViewById(FeedResources.id.group_header_title);
            vText = (TextView) v.findViewById(FeedResources.id.txt_content);
            vActionButton = (Button) v.findViewById(FeedResources.id.btn_action);
            vAppIcon = (ImageView) v.findViewById(FeedResources.id.img_app);
            vImage = (AspectRatioImageView) v.findViewById(FeedResources.id.media);

            vRibbonLayout = v.findViewById(FeedResources.id.feed_layout_ribbon);
            if (vRibbonLayout != null) {
                vRibbonLabel = (TextView) vRibbonLayout.findViewById(FeedResources.id.feed_txt_promo_ribbon);
            }

            vTitleLabel = (TextView) v.findViewById(FeedResources.id.txt_title);
            vFeatureBadge = (ImageView) v.findViewById(FeedResources.id.feed_feature_badge);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }

}
