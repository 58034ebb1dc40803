package com.avast.android.feed.cards.grid;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.cards.promo.Product;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.events.CardShownEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of product items with an optional ad overlay
 */
public class CardMoreGrid extends AbstractJsonCard implements AdCard, TrackingCard {

    @SerializedName("products")
    protected List<Product> mProducts;

    @SerializedName("showOverlay")
    protected boolean mShowOverlay;

    @SerializedName("columnCount")
    protected int mColumnCount = 1;

    private List<NativeAd2> adUnits;



    @Override
    public void injectContent(FeedItemViewHolder holder, final boolean resolveVariables, Activity activity) {
        // With no products, nothing is bound to the holder.
        if (mProducts == null) {
            return;
        }

        final ViewHolder vh = (ViewHolder) holder;
        ProductAdapter mAdapter = new ProductAdapter(mContext, mViewDecorator, this, mProducts, mShowOverlay, resolveVariables);
        vh.vGridView.setAdapter(mAdapter);

        // A value of 0 falls back to the resource integer; any other value is used as is.
        // GridLayoutManager rejects span counts below 1.
        int columnCount = mColumnCount != 0 ? mColumnCount : mContext.getResources().getInteger(FeedResources.integer.feed_card_grid_columns);
        vh.vGridView.setLayoutManager(new GridLayoutManager(mContext, columnCount));
        vh.vGridView.setHasFixedSize(true);

        // The first ad's AdChoices logo is drawn on the card only when no overlay is used.
        if (!mShowOverlay && getAdUnits().size() > 0) {
            NativeAd2 ad = getAdUnits().get(0);
            CardNativeAdDecorator.decorateAdChoices(vh.vAdChoicesLogo, ad.getAdChoicesLogoUrl(), ad.getAdChoicesClickUrl());
            mViewDecorator.fillDrawableResource(mContext, ad.getAdChoicesLogoUrl(), vh.vAdChoicesLogo, null, 0, 0, false, false, getAnalyticsId());
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_grid;
        }
    }

    /**
     * Track all the native ads on this card as shown.
     */
    @Override
    public void trackCardShown() {
        // Fires once per card: one CardShownEvent per ad unit, then mShown blocks repeats. With no
        // ad units, only the flag is set.
        if (!mShown) {
            for (NativeAd2 ad : adUnits) {
                CardEventData data = CardEventData.newBuilder(this)
                        .analytics(ad.getAnalytics()).build();
                mBus.post(new CardShownEvent(data));
            }

            mShown = true;
        }
    }

    @Override
    public List<NativeAd2> getAdUnits() {
        // Built on the first call and cached, so later edits to mProducts don't change the
        // returned list.
        return adUnits != null ? adUnits : buildAdUnits();
    }

    /**
     * Products with a null or empty package list count as ads; x-promo products are left out.
     */
    private List<NativeAd2> buildAdUnits() {
        adUnits = new ArrayList<>();

        if (mProducts != null) {
            for (Product product : mProducts) {
                // If this is not an x-promo
                if (TextUtils.isEmpty(product.getPackageNames())) {
                    adUnits.add(product);
                }
            }
        }

        return adUnits;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        // The first call also builds and caches the ad unit list.
        return getAdUnits().size() > 0;
    }

    @Override
    public void setAnalytics(FeedSettings feedSettings) {
        // The card's own analytics are set before each product gets them.
        super.setAnalytics(feedSettings);

        if (mProducts != null) {
            for (Product product : mProducts) {
                product.setAnalytics(feedSettings);
            }
        }
    }

    @Override
    public boolean loadAdsFromCache(NativeAdCache nativeAdCache) {
        // Stops at the first ad unit that can't be loaded from the cache.
        boolean successfullyLoaded = true;
        // An empty ad list counts as loaded and returns true.
        for (NativeAd2 nativeAdUnit : getAdUnits()) {
            if (!nativeAdUnit.loadAdFromCache(nativeAdCache)) {
                successfullyLoaded = false;
                break;
            }
        }

        return successfullyLoaded;
    }

    @Override
    public int getLoadingPolicy() {
        return AdCard.LOADING_POLICY_ON_FEED_LOAD;
    }

    @Override
    public int getClickability() {
        return AdCard.CLICKABILITY_WHOLE_CARD;
    }

    @Override
    public int getAdChoiceLogoPosition() {
        return ADCHOICE_POSITION_TOP;
    }

    /**
     * Views are looked up once, when the holder is created.
     */
    public static class ViewHolder extends FeedItemViewHolder {

        RecyclerView vGridView;
        // Filled only when no overlay is shown and the card has ads
        ImageView vAdChoicesLogo;

        public ViewHolder(View view) {
            super(view);

            vGridView = (RecyclerView) view.findViewById(FeedResources.id.grid);
            vAdChoicesLogo = (ImageView) view.findViewById(FeedResources.id.ad_choice_logo);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }

}
