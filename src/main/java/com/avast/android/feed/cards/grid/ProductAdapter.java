package com.avast.android.feed.cards.grid;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.IntentUtils;
import com.avast.android.batterysaver.core.PlayStoreUtils;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.promo.AbstractAdOverlayView;
import com.avast.android.feed.cards.promo.AdMobOverlayView;
import com.avast.android.feed.cards.promo.FacebookOverlayView;
import com.avast.android.feed.cards.promo.PackageConstants;
import com.avast.android.feed.cards.promo.Product;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.facebook.ads.NativeAd;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Binds the grid's products: those with package names as x-promo tiles, the rest as native ad
 * tiles.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private final Context context;
    private ViewDecorator viewDecorator;
    private TrackingCard trackingCard;
    private String packageName;

    private List<Product> products;
    private boolean showOverlay;
    private boolean resolveVariables;

    ProductAdapter(Context context, ViewDecorator viewDecorator, TrackingCard trackingCard, List<Product> products, boolean showOverlay, boolean resolveVariables) {
        this.context = context;
        this.viewDecorator = viewDecorator;
        this.trackingCard = trackingCard;
        packageName = this.context.getApplicationContext().getPackageName();

        // Remove our products
        Iterator<Product> it = products.iterator();
        // Removes entries in place from the list it is given, so the card's own product list loses
        // them too. contains is a substring test on the comma-separated names.
        while (it.hasNext()) {
            Product p = it.next();
            if (p.getPackageNames() != null) {
                if (p.getPackageNames().contains(packageName)) {
                    it.remove();
                }
            }
        }
        this.products = products;
        this.showOverlay = showOverlay;
        this.resolveVariables = resolveVariables;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(FeedResources.layout.feed_part_grid_item_app, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // Any non-null package list, even an empty one, is bound as a package product; everything
        // else is bound as a native ad.
        final Product product = products.get(position);
        if (product.getPackageNames() != null) {
            bindPackageProduct(holder, product);
        } else {
            bindNativeAd(holder, product);
        }
    }

    private void bindNativeAd(final ProductAdapter.ProductViewHolder holder, final Product product) {
        // Products without a native ad wrapper bind nothing.
        if (product.getNativeAdWrapper() != null) {

            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackingCard.trackActionCalled("more_by_vendor_ad_open_overlay_" + product.getAnalyticsId(), null);
                    createOverlay(holder, product);
                    product.setOverlayShown(true);
                }
            };

            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackingCard.trackActionCalled("more_by_vendor_ad_clicked_" + product.getAnalyticsId(), null);
                }
            };

            // Width and height are 0 if the icon hasn't been laid out yet.
            viewDecorator.fillDrawableResource(context, product.getNativeAdWrapper().getIconUrl(), holder.vIcon, null, holder.vIcon.getWidth(),
                                               holder.vIcon.getHeight(), true, resolveVariables, product.getAnalyticsId());

            holder.vIcon.setContentDescription(product.getNativeAdWrapper().getTitle());
            holder.vLabel.setText(product.getNativeAdWrapper().getTitle());
            holder.vDownloadIcon.setImageResource(FeedResources.drawable.feed_ic_ad);

            // In overlay mode, a tap opens the overlay and sets the product's flag. Otherwise a
            // Facebook ad gets the unit view registered for its own click handling, and the
            // listener only records the click.
            if (showOverlay) {
                holder.itemView.findViewById(FeedResources.id.feed_menu_unit).setOnClickListener(open);
            } else {
                if (product.getNativeAdWrapper().getNativeAdObject() instanceof NativeAd) {
                    ((NativeAd) product.getNativeAdWrapper().getNativeAdObject()).registerViewForInteraction(holder.itemView.findViewById(FeedResources.id.feed_menu_unit));
                }
                holder.itemView.findViewById(FeedResources.id.feed_menu_unit).setOnClickListener(click);
            }

            // Each bind re-adds the overlay while the product's flag is set.
            if (product.isOverlayShown()) {
                createOverlay(holder, product);
            }
        }
    }

    private void bindPackageProduct(final ProductAdapter.ProductViewHolder holder, final Product product) {
        if (product.getPackageNames() != null) {
            final Intent launchIntent = IntentUtils.findLaunchIntent(context.getPackageManager(), Arrays.asList(product.getPackageNames().split(",")));

            // A remote icon URL wins. Without one, a bundled icon is chosen from the first package
            // name.
            if (!TextUtils.isEmpty(product.getIconUrl())) {
                viewDecorator.fillDrawableResource(context, product.getIconUrl(), holder.vIcon, null,
                                                   holder.vIcon.getWidth(), holder.vIcon.getHeight(), true, resolveVariables, product.getAnalyticsId());
            } else {
                holder.vIcon.setImageResource(getIconResource(product.getPackageNames(), launchIntent));

                // A null launch intent is treated as not installed: the download badge is shown
                // here and the tap opens a store link.
                if (launchIntent == null) {
                    holder.vIcon.setBackgroundResource(FeedResources.drawable.feed_btn_grid_not_installed);
                    holder.vDownloadIcon.setImageResource(FeedResources.drawable.feed_ic_download);
                } else {
                    holder.vIcon.setBackgroundResource(FeedResources.drawable.feed_btn_grid);
                    holder.vDownloadIcon.setImageDrawable(null);
                }
            }

            if (!TextUtils.isEmpty(product.getContentDescription())) {
                holder.vIcon.setContentDescription(product.getContentDescription());
            }

            holder.vIcon.setContentDescription(product.getContentDescription());
            // 10 dp of padding, converted to pixels for the current screen.
            int padding = DensityUtils.dpToPx(context, 10);
            holder.vIcon.setPadding(padding, padding, padding, padding);

            viewDecorator.decorateText(holder.vLabel, product.getLabel(), resolveVariables);

            if (launchIntent == null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackingCard.trackActionCalled("more_by_vendor_download_" + product.getPackageNames(), null);
                        Intent intent = createLaunchIntent(product.getPackageNames(), packageName);
                        // The context may not be an Activity, and starting an activity from any
                        // other context without this flag throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackingCard.trackActionCalled("more_by_vendor_start_" + product.getPackageNames(), null);
                        context.startActivity(launchIntent);
                    }
                });
            }
        }
    }

    private void createOverlay(ProductViewHolder holder, Product product) {
        Object nativeAdObject = product.getNativeAdWrapper().getNativeAdObject();

        AbstractAdOverlayView view = null;

        // The overlay type follows the ad SDK's class; any other ad object shows no overlay.
        if (nativeAdObject instanceof NativeAd) {
            // Inflated with no parent, because it is added as its own window.
            view = (FacebookOverlayView) LayoutInflater.from(holder.itemView.getContext()).inflate(FeedResources.layout.feed_view_facebook_overlay, null);
        } else if (nativeAdObject instanceof com.google.android.gms.ads.formats.NativeAd) {
            view = (AdMobOverlayView) LayoutInflater.from(holder.itemView.getContext()).inflate(FeedResources.layout.feed_view_admob_overlay, null);
        }

        if (view != null) {
            view.setViewDecorator(viewDecorator);
            view.setTrackingCard(trackingCard);
            view.setProduct(product);
            showOverlayWindow(view);
        }
    }

    private int getIconResource(String packageNames, Intent launchIntent) {
        // Only the first comma-separated name picks the icon; for example, "a,b" is matched on
        // "a". Unknown names get the default icon.
        switch (packageNames.split(",")[0]) {
            case "com.avast.android.batterysaver":
                return FeedResources.drawable.feed_ic_x_battery;
            case "com.avast.android.cleaner":
                return FeedResources.drawable.feed_ic_x_cleanup;
            case "com.avast.android.passwordmanager":
                return FeedResources.drawable.feed_ic_x_passw;
            case "com.avast.android.wfinder":
                return FeedResources.drawable.feed_ic_x_finder;
            case "com.avast.android.vpn":
                return FeedResources.drawable.feed_ic_x_vpn;
            case "com.avast.android.mobilesecurity":
                return FeedResources.drawable.feed_ic_x_ams;
            case "com.avast.android.applocker":
                return FeedResources.drawable.feed_ic_x_aal;
            case "com.avast.android.at_play":
                return FeedResources.drawable.feed_ic_x_atheft;
            default:
                // fallback icon for unknown packages
                return FeedResources.drawable.feed_ic_x_ams;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list after the constructor's removal.
        return products.size();
    }

    private void showOverlayWindow(View view) {
        // The view is added as its own full-screen window, so it stays until it is removed through
        // the window manager.
        WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams(1000);
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.format = 1;
        windowLayoutParams.flags = 16779264;
        windowManager.addView(view, windowLayoutParams);
    }

    private Intent createLaunchIntent(String packageNames, String packageName) {
        // The store link uses the first package name and carries a referrer built from this app's
        // package.
        return PlayStoreUtils.buildWebIntent(packageNames.split(",")[0], PackageConstants.getXpromoReferrer(packageName));
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ImageView vIcon;
        private final TextView vLabel;
        private final ImageView vDownloadIcon;

        ProductViewHolder(View itemView) {
            super(itemView);
            vIcon = (ImageView) itemView.findViewById(FeedResources.id.grid_item_icon);
            vLabel = (TextView) itemView.findViewById(FeedResources.id.grid_item_label);
            vDownloadIcon = (ImageView) itemView.findViewById(FeedResources.id.grid_item_download_icon);
        }
    }

}
