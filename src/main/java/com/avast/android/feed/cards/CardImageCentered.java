package com.avast.android.feed.cards;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.view.BubbleTipDrawable;
import com.google.gson.annotations.SerializedName;

/**
 * Graphic card with optional left and right corner ribbons.
 */
public class CardImageCentered extends AbstractCardGraphic {

    /**
     * A ribbon appears only when its text is non-empty and its color resolved. Otherwise that
     * corner is hidden.
     */
    @SerializedName("leftRibbonText")
    @LoadResource(field = "mLeftRibbonText")
    protected String mLeftRibbonTextRes;
    protected transient String mLeftRibbonText;
    @LoadResource(field = "mLeftRibbonColor")
    @SerializedName("leftRibbonColor")
    protected String mLeftRibbonColorRes;
    protected transient StyleColor mLeftRibbonColor;
    @SerializedName("rightRibbonText")
    @LoadResource(field = "mRightRibbonText")
    protected String mRightRibbonTextRes;
    protected transient String mRightRibbonText;
    @SerializedName("rightRibbonColor")
    @LoadResource(field = "mRightRibbonColor")
    protected String mRightRibbonColorRes;
    protected transient StyleColor mRightRibbonColor;

    /**
     * A layout set beforehand is kept, because 0 means none has been chosen.
     */
    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_image_centered;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity) {
        // Common graphic content is filled first, and the ribbons are layered on top.
        super.injectContent(viewHolder, resolveVariables, activity);
        // This cast assumes the holder was created from getViewHolderClass().
        ViewHolder holder = (ViewHolder) viewHolder;

        // left ribbon
        if (!TextUtils.isEmpty(mLeftRibbonText) && mLeftRibbonColor != null) {
            // Both branches set visibility explicitly because holders are recycled. Without that,
            // a ribbon from a previous card could remain.
            holder.vLeftCornerLayout.setVisibility(View.VISIBLE);
            holder.vLeftRibbon.setImageDrawable(new BubbleTipDrawable(mLeftRibbonColor.getColor(), mContext, true));
            holder.vLeftRibbonText.setText(mLeftRibbonText);
        } else {
            holder.vLeftCornerLayout.setVisibility(View.GONE);
        }
        // right ribbon
        if (!TextUtils.isEmpty(mRightRibbonText) && mRightRibbonColor != null) {
            holder.vRightCornerLayout.setVisibility(View.VISIBLE);
            // The last drawable argument differs by side: true on the left, false on the right.
            holder.vRightRibbon.setImageDrawable(new BubbleTipDrawable(mRightRibbonColor.getColor(), mContext, false));
            holder.vRightRibbonText.setText(mRightRibbonText);
        } else {
            holder.vRightCornerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * Caches the ribbon views. The layout must contain all six ids, or injectContent hits a null
     * view.
     */
    public static class ViewHolder extends AbstractCardGraphic.ViewHolder {

        ViewGroup vLeftCornerLayout;
        ViewGroup vRightCornerLayout;

        ImageView vLeftRibbon;
        ImageView vRightRibbon;

        TextView vLeftRibbonText;
        TextView vRightRibbonText;

        public ViewHolder(View itemView) {
            super(itemView);
            vLeftCornerLayout = (ViewGroup) itemView.findViewById(FeedResources.id.feed_layout_corner_ribbon_left);
            vRightCornerLayout = (ViewGroup) itemView.findViewById(FeedResources.id.feed_layout_corner_ribbon_right);
            vLeftRibbon = (ImageView) itemView.findViewById(FeedResources.id.feed_img_ribbon_left);
            vRightRibbon = (ImageView) itemView.findViewById(FeedResources.id.feed_img_ribbon_right);
            vLeftRibbonText = (TextView) itemView.findViewById(FeedResources.id.feed_txt_ribbon_left);
            vRightRibbonText = (TextView) itemView.findViewById(FeedResources.id.feed_txt_ribbon_right);
        }

    }

}
