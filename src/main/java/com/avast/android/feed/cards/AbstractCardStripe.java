package com.avast.android.feed.cards;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.feed.FeedResources;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Callback;

public class AbstractCardStripe extends AbstractCardGraphic {

    @LoadResource(field = "mStripeStyleColor")
    @SerializedName("stripeColor")
    protected String mStripeColorRes;

    @LoadResource(field = "mStripeIcon")
    @SerializedName("stripeIcon")
    protected String mStripeIconRes;

    @LoadResource(field = "mStripeSubIcon")
    @SerializedName("stripeSubIcon")
    protected String mStripeSubIconRes;

    @LoadResource(field = "mStripeText")
    @SerializedName("stripeText")
    protected String mStripeTextRes;

    protected transient StyleColor mStripeStyleColor;

    protected transient Drawable mStripeIcon;

    protected transient Drawable mStripeSubIcon;

    protected transient String mStripeText;


    @Override
    public void onDetermineLayout() {
        // A layout set earlier is kept. Only the default stripe layout is applied here.
        if(mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_simple_stripe;
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return AbstractCardStripe.ViewHolder.class;
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        final AbstractCardStripe.ViewHolder viewHolder = (AbstractCardStripe.ViewHolder) holder;

        // vStripe is not null-checked here or in the holder, so the layout must contain the stripe
        // view.
        viewHolder.vStripe.setBackgroundColor(getStripeStyleColor().getColor());
        setUpTextView(viewHolder.vStripeText, mStripeText, resolveVariables, false);
        // The icons are bound from their raw resource strings, not from the transient drawables.
        setUpImageView(viewHolder.vStripeIcon, mStripeIconRes, viewHolder.mStripeIconCallback, resolveVariables, true);
        setUpImageView(viewHolder.vStripeSubIcon, mStripeSubIconRes, viewHolder.mStripeSubIconCallback, resolveVariables, true);

        // The parent binds the shared views and click listeners after the stripe.
        super.injectContent(viewHolder, resolveVariables, activity);
    }

    /**
     * Falls back to the default button color when no stripe color was set, and caches it after the
     * first call. The two-argument getColor exists only from API 23.
     */
    public StyleColor getStripeStyleColor() {
        if(mStripeStyleColor == null) {
            final int id;

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                id = mContext.getResources().getColor(FeedResources.color.feed_card_button_default, null);
            } else {
                id = mContext.getResources().getColor(FeedResources.color.feed_card_button_default);
            }

            // Calculate the color.
            mStripeStyleColor = new StyleColor(id);
        }
        return mStripeStyleColor;
    }

    public static class ViewHolder extends AbstractCardGraphic.ViewHolder {

        Callback mStripeIconCallback;
        Callback mStripeSubIconCallback;

        View vStripe;
        ImageView vStripeIcon;
        TextView vStripeText;
        ImageView vStripeSubIcon;

        public ViewHolder(View v) {
            super(v);

            vStripe = v.findViewById(FeedResources.id.stripe_right);
            vStripeIcon = (ImageView) vStripe.findViewById(FeedResources.id.stripe_icon);
            vStripeText = (TextView) vStripe.findViewById(FeedResources.id.stripe_text);
            vStripeSubIcon = (ImageView) vStripe.findViewById(FeedResources.id.stripe_sub_icon);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
