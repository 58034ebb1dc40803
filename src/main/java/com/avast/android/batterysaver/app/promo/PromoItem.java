package com.avast.android.batterysaver.app.promo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.PromoItemBase;
import com.avast.android.batterysaver.core.ResourcesUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Bindable model for one grid cell: package names, title, description and two icon resources, a
 * store URI and the mutable installed flag.
 */
public class PromoItem extends PromoItemBase {

    /**
     * Listener for promo item click.
     */
    public interface Listener {
        void onPromoClick(PromoItem promoItem);
    }

    private final Set<String> packageNames;

    private final int titleRes;

    private final int descriptionRes;

    private final int installedIconRes;

    private final int notInstalledIconRes;

    private final Resources resources;

    private final Uri playUri;

    private Listener listener;

    private boolean installed;

    /**
     * A public field so the cell layout can bind it. Clicks do nothing when the listener is null.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPromoClick(PromoItem.this);
            }
        }
    };


    /**
     * Constructor that is called by the Builder static inner class.
     */
    private PromoItem(Context context, Builder builder) {
        // Only Resources is kept, not the context itself.
        resources = context.getResources();
        // Holds the builder's set itself; getPackageNames hands out copies.
        packageNames = builder.packageNames;
        titleRes = builder.titleRes;
        descriptionRes = builder.descriptionRes;
        installedIconRes = builder.installedIconRes;
        notInstalledIconRes = builder.notInstalledIconRes;
        playUri = builder.playUri;
        listener = builder.listener;
    }

    public Set<String> getPackageNames() {
        // A new copy on each call, so callers cannot change the item's packages.
        return new HashSet<>(packageNames);
    }

    void setInstalled(boolean installed) {
        this.installed = installed;
        // refresh the bound properties that depend on the installed state
        notifyPropertyChanged(1);
        notifyPropertyChanged(3);
        notifyPropertyChanged(2);
    }

    public String getTitle() {
        return resources.getString(descriptionRes);
    }

    public int getIconTint() {
        // The tint and the icon both depend on installed, so both change when setInstalled
        // notifies.
        return ResourcesUtils.getColorCompat(resources, installed ? R.color.text_description_featured_apps : R.color.text_description_featured_apps_not_installed);
    }

    public String getAccessibilityDescription() {
        String str = resources.getString(titleRes);
        // The title string is formatted into the icon description, then a run or install suffix is
        // appended depending on the installed state.
        String desc = resources.getString(R.string.a11y_promo_desc_product_icon, str);
        if (installed) {
            return desc + resources.getString(R.string.a11y_promo_desc_run);
        } else {
            return desc + resources.getString(R.string.a11y_promo_desc_install);
        }
    }

    public Drawable getIcon() {
        return ResourcesUtils.getDrawableCompat(resources, installed ? installedIconRes : notInstalledIconRes);
    }

    Uri getPlayUri() {
        return playUri;
    }

    boolean isInstalled() {
        return installed;
    }

    /**
     * Builder class for {@code PromoItem} objects.
     */
    public static class Builder {
        private final Context context;

        private Set<String> packageNames;

        private int titleRes;

        private int descriptionRes;

        private int installedIconRes;

        private int notInstalledIconRes;

        private Uri playUri;

        private Listener listener;

        /**
         * Builder constructor.
         *
         * @param context Current context
         */
        public Builder(Context context) {
            // Starts empty. addPackage must be called at least once or build() throws. Duplicate
            // names collapse because this is a set.
            this.context = context;
            packageNames = new HashSet<>();
        }

        public Builder addPackage(String packageName) {
            this.packageNames.add(packageName);
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setDescription(int descriptionRes) {
            this.descriptionRes = descriptionRes;
            return this;
        }

        public Builder setInstalledIcon(int installedIconRes) {
            this.installedIconRes = installedIconRes;
            return this;
        }

        public Builder setNotInstalledIcon(int notInstalledIconRes) {
            this.notInstalledIconRes = notInstalledIconRes;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPlayUri(Uri playUri) {
            this.playUri = playUri;
            return this;
        }

        /**
         * Creates the item and checks that all required values are set.
         */
        public PromoItem build() {
            // Validation runs on the built item. A resource id of 0 means unset, since int fields
            // default to 0. Checks go packages, title, description, icons, then URI, and the first
            // missing value throws.
            PromoItem promoItem = new PromoItem(context, this);

            if (promoItem.packageNames == null || promoItem.packageNames.isEmpty()) {
                throw new IllegalArgumentException("Product package name must be defined.");
            }

            if (promoItem.titleRes == 0) {
                throw new IllegalArgumentException("Product name must be defined.");
            }

            if (promoItem.descriptionRes == 0) {
                throw new IllegalArgumentException("Product description must be defined.");
            }

            if (promoItem.installedIconRes == 0) {
                throw new IllegalArgumentException("Installed product icon must be defined.");
            }

            if (promoItem.notInstalledIconRes == 0) {
                throw new IllegalArgumentException("Not installed product icon must be defined.");
            }

            if (promoItem.playUri == null) {
                throw new IllegalArgumentException("Google play uri must be defined.");
            }

            return promoItem;
        }
    }
}
