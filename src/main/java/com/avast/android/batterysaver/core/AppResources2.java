/*
 * Collects resource ids from the generated R of this package into static nested holders named
 * after R's own kinds, so callers write AppResources2.id.btn_purchase where they would write
 * R.id.btn_purchase. Each constant is assigned straight from the matching R field, so it holds the
 * same value as R. Nothing here computes or checks ids. The class has no state beyond these
 * constants and cannot be instantiated.
 */
package com.avast.android.batterysaver.core;

/**
 * The resource ids that the subscription library and the premium screens of core read, by kind,
 * on the generated R of this package.
 */
public final class AppResources2 {

    /**
     * Private, so the class only serves as a namespace for its nested holders; no instance is
     * needed to read any constant.
     */
    private AppResources2() {
    }

    /**
     * Ids from R.id, read when this holder class is first initialized. Adding an entry needs an id
     * with the same name to exist in R, or this class will not compile; removing one breaks every
     * caller that reads it.
     */
    public static final class id {
        public static final int big_header_content = R.id.big_header_content;
        public static final int btn_interstitial_remove_ads = R.id.btn_interstitial_remove_ads;
        public static final int btn_interstitial_remove_ads_close = R.id.btn_interstitial_remove_ads_close;
        public static final int btn_monthly = R.id.btn_monthly;
        public static final int btn_purchase = R.id.btn_purchase;
        public static final int btn_purchase_close = R.id.btn_purchase_close;
        public static final int btn_yearly = R.id.btn_yearly;
        public static final int container_interstitial_root = R.id.container_interstitial_root;
        public static final int container_promo_ribbon_text = R.id.container_promo_ribbon_text;
        public static final int content = R.id.content;
        public static final int img_monthly_purchased = R.id.img_monthly_purchased;
        public static final int img_yearly_purchased = R.id.img_yearly_purchased;
        public static final int layout_promo_ribbon = R.id.layout_promo_ribbon;
        public static final int layout_scrollview = R.id.layout_scrollview;
        public static final int offer_month_discount = R.id.offer_month_discount;
        public static final int offer_month_subtitle = R.id.offer_month_subtitle;
        public static final int offer_month_title = R.id.offer_month_title;
        public static final int offer_plan_discount = R.id.offer_plan_discount;
        public static final int offer_plan_subtitle = R.id.offer_plan_subtitle;
        public static final int offer_plan_title = R.id.offer_plan_title;
        public static final int offer_year_discount = R.id.offer_year_discount;
        public static final int offer_year_subtitle = R.id.offer_year_subtitle;
        public static final int offer_year_title = R.id.offer_year_title;
        public static final int progress = R.id.progress;
        public static final int purchase_all_headers_container = R.id.purchase_all_headers_container;
        public static final int purchase_custom_header_container = R.id.purchase_custom_header_container;
        public static final int purchase_fake_app_bar = R.id.purchase_fake_app_bar;
        public static final int purchase_fake_app_bar_btn_purchase_close = R.id.purchase_fake_app_bar_btn_purchase_close;
        public static final int purchase_fake_app_bar_shadow = R.id.purchase_fake_app_bar_shadow;
        public static final int purchase_fake_header = R.id.purchase_fake_header;
        public static final int purchase_header = R.id.purchase_header;
        public static final int purchase_header_container = R.id.purchase_header_container;
        public static final int radio_group = R.id.radio_group;
        public static final int rb_year = R.id.rb_year;
        public static final int scrollview = R.id.scrollview;
        public static final int small_header_content = R.id.small_header_content;
        public static final int subscription_offer_month = R.id.subscription_offer_month;
        public static final int subscription_offer_month_label = R.id.subscription_offer_month_label;
        public static final int subscription_offer_year = R.id.subscription_offer_year;
        public static final int subscription_offer_year_label = R.id.subscription_offer_year_label;
        public static final int tile_container = R.id.tile_container;
        public static final int txt_custom_ribbon = R.id.txt_custom_ribbon;
        public static final int txt_headline = R.id.txt_headline;
        public static final int txt_interstitial_remove_ads_continue = R.id.txt_interstitial_remove_ads_continue;
        public static final int txt_interstitial_remove_ads_desc = R.id.txt_interstitial_remove_ads_desc;
        public static final int txt_interstitial_remove_ads_title = R.id.txt_interstitial_remove_ads_title;
        public static final int txt_monthly = R.id.txt_monthly;
        public static final int txt_offline = R.id.txt_offline;
        public static final int txt_restore_purchase = R.id.txt_restore_purchase;
        public static final int txt_sale = R.id.txt_sale;
        public static final int txt_yearly = R.id.txt_yearly;
    }

    /**
     * Layout ids follow the layout resource file names, so renaming a layout file changes the R
     * field and the matching constant here must be renamed with it.
     */
    public static final class layout {
        public static final int fragment_interstitial_remove_ads = R.layout.fragment_interstitial_remove_ads;
        public static final int fragment_purchase = R.layout.fragment_purchase;
        public static final int fragment_settings_subscription_management = R.layout.fragment_settings_subscription_management;
    }

    /**
     * String resource ids, not the text itself. Callers must resolve them through a Context or
     * Resources to get the localized string.
     */
    public static final class string {
        public static final int dialog_btn_ok = R.string.dialog_btn_ok;
        public static final int image_optimization_check_hint_dismiss = R.string.image_optimization_check_hint_dismiss;
        public static final int interstitial_remove_ads_continue_with_ads = R.string.interstitial_remove_ads_continue_with_ads;
        public static final int interstitial_remove_ads_description = R.string.interstitial_remove_ads_description;
        public static final int interstitial_remove_ads_now_button_title = R.string.interstitial_remove_ads_now_button_title;
        public static final int interstitial_remove_ads_title_using = R.string.interstitial_remove_ads_title_using;
        public static final int offline_description = R.string.offline_description;
        public static final int offline_title = R.string.offline_title;
        public static final int purchase_plan_monthly = R.string.purchase_plan_monthly;
        public static final int purchase_plan_yearly = R.string.purchase_plan_yearly;
        public static final int purchase_title = R.string.purchase_title;
        public static final int purchase_yearly_saving = R.string.purchase_yearly_saving;
        public static final int settings_subscription_choose_your_plan = R.string.settings_subscription_choose_your_plan;
        public static final int settings_subscription_no_purchases = R.string.settings_subscription_no_purchases;
        public static final int settings_subscription_restore_purchases = R.string.settings_subscription_restore_purchases;
        public static final int settings_subscription_your_plan = R.string.settings_subscription_your_plan;
        /**
         * Holds only the id of this string; its text lives in the string resources, so changing
         * that text needs no change here.
         */
        public static final int sublibconf_billing_rsa_pub_key = R.string.sublibconf_billing_rsa_pub_key;
        public static final int sublibconf_premium_product_prefix = R.string.sublibconf_premium_product_prefix;
    }

    /**
     * Dimension resource id. Resolving it through Resources gives a size scaled for the device's
     * density rather than a fixed pixel count.
     */
    public static final class dimen {
        public static final int grid_6 = R.dimen.grid_6;
    }

    /**
     * Style resource id, for places where Android expects a style or theme id.
     */
    public static final class style {
        public static final int UI_Dialog_Blue = R.style.UI_Dialog_Blue;
    }

    /**
     * Styleable entries come in pairs: an int array of attribute ids for a custom view, and an int
     * index into that array for one attribute.
     */
    public static final class Styleable {
        /**
         * Assigning an array copies only the reference, so this field and
         * R.styleable.CustomFontButton are the same array object, and a write to its elements
         * would be seen through both.
         */
        public static final int[] CustomFontButton = R.styleable.CustomFontButton;
        /**
         * An index, not an attribute id: after obtainStyledAttributes is called with
         * CustomFontButton, the fontName value is read from the resulting TypedArray at this
         * position.
         */
        public static final int CustomFontButton_fontName = R.styleable.CustomFontButton_fontName;
        /**
         * Same pairing as the button entries above, for the text view's attribute array and its
         * fontName index.
         */
        public static final int[] CustomFontTextView = R.styleable.CustomFontTextView;
        public static final int CustomFontTextView_fontName = R.styleable.CustomFontTextView_fontName;
    }
}
