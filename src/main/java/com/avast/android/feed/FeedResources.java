/*
 * Gathers resource ids from the module's generated R class into nested holder classes, so other
 * code can name them through FeedResources. Each field takes the value of the R field of the same
 * name. Several resources appear under more than one holder: R.id.feed_btn_cta, for example, is in
 * Ids, ViewIds and id, and all copies hold the same value. Nothing here looks a resource up;
 * callers pass these ids to the Android Resources, inflater and view APIs.
 */
package com.avast.android.feed;


/**
 * The feed's resource ids, by kind (two naming schemes are in use: R-like lower case and plural names).
 */
public final class FeedResources {

    /**
     * Only static holders live here, so the class is never instantiated.
     */
    private FeedResources() {
    }

    /**
     * Color ids, read with Resources.getColor or ContextCompat.getColor; feed_poster_bg is also in
     * the lower-case color holder with the same value.
     */
    public static final class Colors {
        public static final int feed_poster_bg = R.color.feed_poster_bg;
        public static final int feed_transparent = R.color.feed_transparent;
    }

    /**
     * Dimension ids. getDimensionPixelSize converts them to pixels for the device density; for
     * example 8dp at density 2.0 gives 16 px.
     */
    public static final class Dimens {
        public static final int feed_card_cta_button_corner_radius = R.dimen.feed_card_cta_button_corner_radius;
        public static final int feed_card_icon_height = R.dimen.feed_card_icon_height;
        public static final int feed_card_icon_width = R.dimen.feed_card_icon_width;
        public static final int feed_content_margin_horizontal = R.dimen.feed_content_margin_horizontal;
        public static final int feed_grid_half = R.dimen.feed_grid_half;
        public static final int feed_margin_vertical_xsmall = R.dimen.feed_margin_vertical_xsmall;
    }

    /**
     * Holds a boolean resource id, not a view id, despite the holder's name; it equals
     * bool.feed_is_rtl.
     */
    public static final class FeedIds {
        /**
         * Read with Resources.getBoolean; boolean resources can take different values per
         * configuration qualifier.
         */
        public static final int feed_is_rtl = R.bool.feed_is_rtl;
    }

    /**
     * View ids, matched with findViewById inside an inflated layout; a layout without the id
     * yields null.
     */
    public static final class Ids {
        /**
         * Same value as ViewIds.ad_free_btn_container and id.ad_free_btn_container.
         */
        public static final int ad_free_btn_container = R.id.ad_free_btn_container;
        public static final int feed_ad_badge = R.id.feed_ad_badge;
        public static final int feed_ad_symbol = R.id.feed_ad_symbol;
        public static final int feed_ad_symbol_xtra = R.id.feed_ad_symbol_xtra;
        public static final int feed_ad_unit = R.id.feed_ad_unit;
        public static final int feed_btn_cta = R.id.feed_btn_cta;
        public static final int feed_img_icon = R.id.feed_img_icon;
        public static final int feed_img_media = R.id.feed_img_media;
        public static final int feed_part_ad_header = R.id.feed_part_ad_header;
        public static final int feed_poster_container = R.id.feed_poster_container;
        public static final int feed_txt_advertiser = R.id.feed_txt_advertiser;
        public static final int feed_txt_content = R.id.feed_txt_content;
        public static final int feed_txt_title = R.id.feed_txt_title;
    }

    /**
     * Layout ids, passed to LayoutInflater.inflate.
     */
    public static final class Layouts {
        /**
         * Layouts are referred to by id only; which views they contain is defined by the layout
         * resources.
         */
        public static final int feed_activity_avast_interstitial = R.layout.feed_activity_avast_interstitial;
        public static final int feed_card_interstitial_admob_appinstall = R.layout.feed_card_interstitial_admob_appinstall;
        public static final int feed_card_interstitial_admob_content = R.layout.feed_card_interstitial_admob_content;
        public static final int feed_card_interstitial_facebook = R.layout.feed_card_interstitial_facebook;
        public static final int feed_card_interstitial_flurry = R.layout.feed_card_interstitial_flurry;
        public static final int feed_card_interstitial_mopub = R.layout.feed_card_interstitial_mopub;
        public static final int feed_card_interstitial_xpromo = R.layout.feed_card_interstitial_xpromo;
        /**
         * The holders overlap: this id is also listed in the lower-case layout holder with the
         * same value.
         */
        public static final int feed_view_ad_app_of_the_day = R.layout.feed_view_ad_app_of_the_day;
        public static final int feed_view_ad_app_of_the_day_admob_content = R.layout.feed_view_ad_app_of_the_day_admob_content;
        public static final int feed_view_ad_app_of_the_day_admob_install = R.layout.feed_view_ad_app_of_the_day_admob_install;
        public static final int feed_view_ad_applock = R.layout.feed_view_ad_applock;
        public static final int feed_view_ad_applock_admob_content = R.layout.feed_view_ad_applock_admob_content;
        public static final int feed_view_ad_applock_admob_install = R.layout.feed_view_ad_applock_admob_install;
        /**
         * feed_view_ad_banner appears here and in layout, both copied from
         * R.layout.feed_view_ad_banner.
         */
        public static final int feed_view_ad_banner = R.layout.feed_view_ad_banner;
        public static final int feed_view_ad_banner_admob_content = R.layout.feed_view_ad_banner_admob_content;
        public static final int feed_view_ad_banner_admob_install = R.layout.feed_view_ad_banner_admob_install;
        public static final int feed_view_ad_charging = R.layout.feed_view_ad_charging;
        public static final int feed_view_ad_icon = R.layout.feed_view_ad_icon;
        public static final int feed_view_ad_icon_admob_content = R.layout.feed_view_ad_icon_admob_content;
        public static final int feed_view_ad_icon_admob_install = R.layout.feed_view_ad_icon_admob_install;
        /**
         * Also present in the lower-case layout holder; either name can be used.
         */
        public static final int feed_view_ad_large = R.layout.feed_view_ad_large;
        public static final int feed_view_ad_poster = R.layout.feed_view_ad_poster;
        public static final int feed_view_ad_poster_admob_content = R.layout.feed_view_ad_poster_admob_content;
        public static final int feed_view_ad_poster_admob_install = R.layout.feed_view_ad_poster_admob_install;
        public static final int feed_view_ad_poster_alternative = R.layout.feed_view_ad_poster_alternative;
        public static final int feed_view_ad_poster_alternative_admob_content = R.layout.feed_view_ad_poster_alternative_admob_content;
        public static final int feed_view_ad_poster_alternative_admob_install = R.layout.feed_view_ad_poster_alternative_admob_install;
        public static final int feed_view_ad_poster_watermark = R.layout.feed_view_ad_poster_watermark;
        public static final int feed_view_ad_poster_watermark_admob_content = R.layout.feed_view_ad_poster_watermark_admob_content;
        public static final int feed_view_ad_poster_watermark_admob_install = R.layout.feed_view_ad_poster_watermark_admob_install;
    }

    /**
     * String ids, read with getString or getText; the text can differ per locale.
     */
    public static final class Strings {
        public static final int feed_by_advertiser = R.string.feed_by_advertiser;
    }

    /**
     * Styleable attribute sets for custom views. The int[] fields list attribute ids for
     * obtainStyledAttributes, and the int fields are positions into those arrays for the
     * TypedArray getters.
     */
    public static final class Styleable {
        /**
         * The array is the same object as in R, not a copy, so writing into it would change R's
         * array too.
         */
        public static final int[] AspectRatioFrameLayout = R.styleable.AspectRatioFrameLayout;
        /**
         * An index into AspectRatioFrameLayout, valid only for a TypedArray obtained with that
         * array.
         */
        public static final int AspectRatioFrameLayout_x_ratio = R.styleable.AspectRatioFrameLayout_x_ratio;
        public static final int AspectRatioFrameLayout_y_ratio = R.styleable.AspectRatioFrameLayout_y_ratio;
        /**
         * A separate attribute set; its indices are not interchangeable with those of
         * AspectRatioFrameLayout even where the attribute names match.
         */
        public static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
        /**
         * An index into AspectRatioImageView.
         */
        public static final int AspectRatioImageView_vertical_shrink = R.styleable.AspectRatioImageView_vertical_shrink;
        public static final int AspectRatioImageView_x_ratio = R.styleable.AspectRatioImageView_x_ratio;
        public static final int AspectRatioImageView_y_ratio = R.styleable.AspectRatioImageView_y_ratio;
    }

    /**
     * A second set of view ids; it overlaps with Ids and id, and shared names hold equal values.
     */
    public static final class ViewIds {
        public static final int ad_free_btn_container = R.id.ad_free_btn_container;
        public static final int feed_ad_symbol = R.id.feed_ad_symbol;
        public static final int feed_admob_adchoice_spacer = R.id.feed_admob_adchoice_spacer;
        public static final int feed_admob_media = R.id.feed_admob_media;
        public static final int feed_btn_cta = R.id.feed_btn_cta;
        /**
         * Also a view id, found with findViewById in whatever layout defines it.
         */
        public static final int feed_card_interstitial = R.id.feed_card_interstitial;
        public static final int feed_card_interstitial_background = R.id.feed_card_interstitial_background;
        public static final int feed_fan_media = R.id.feed_fan_media;
        public static final int feed_fan_wrap = R.id.feed_fan_wrap;
        public static final int feed_img_icon = R.id.feed_img_icon;
        public static final int feed_img_media = R.id.feed_img_media;
        public static final int feed_mopub_media = R.id.feed_mopub_media;
        public static final int feed_native_ad_view = R.id.feed_native_ad_view;
        public static final int feed_part_ad_header = R.id.feed_part_ad_header;
        public static final int feed_poster_container = R.id.feed_poster_container;
        public static final int feed_txt_content = R.id.feed_txt_content;
        public static final int feed_txt_title = R.id.feed_txt_title;
    }

    /**
     * Boolean ids under a lower-case holder name; the same value as FeedIds.feed_is_rtl.
     */
    public static final class bool {
        public static final int feed_is_rtl = R.bool.feed_is_rtl;
    }

    /**
     * Lower-case color holder; its entries overlap with Colors, and feed_poster_bg is in both.
     */
    public static final class color {
        public static final int feed_card_button_default = R.color.feed_card_button_default;
        public static final int feed_grey_light = R.color.feed_grey_light;
        public static final int feed_poster_bg = R.color.feed_poster_bg;
    }

    /**
     * Lower-case dimension holder; feed_card_cta_button_corner_radius is also in Dimens with the
     * same value.
     */
    public static final class dimen {
        public static final int feed_card_cta_button_corner_radius = R.dimen.feed_card_cta_button_corner_radius;
        public static final int feed_card_native_button_padding = R.dimen.feed_card_native_button_padding;
        public static final int feed_card_native_button_width = R.dimen.feed_card_native_button_width;
        /**
         * Like every dimension here, it is resolved against the current display metrics at lookup
         * time.
         */
        public static final int feed_max_scroll_on_load = R.dimen.feed_max_scroll_on_load;
        public static final int feed_text_medium = R.dimen.feed_text_medium;
    }

    /**
     * Drawable ids, loaded with ContextCompat.getDrawable or Resources.getDrawable.
     */
    public static final class drawable {
        public static final int feed_bg_icon = R.drawable.feed_bg_icon;
        public static final int feed_btn_grid = R.drawable.feed_btn_grid;
        public static final int feed_btn_grid_not_installed = R.drawable.feed_btn_grid_not_installed;
        public static final int feed_ic_ad = R.drawable.feed_ic_ad;
        public static final int feed_ic_download = R.drawable.feed_ic_download;
        /**
         * Each drawable id is independent; only the name ties an entry to its R field.
         */
        public static final int feed_ic_x_aal = R.drawable.feed_ic_x_aal;
        public static final int feed_ic_x_ams = R.drawable.feed_ic_x_ams;
        public static final int feed_ic_x_atheft = R.drawable.feed_ic_x_atheft;
        public static final int feed_ic_x_battery = R.drawable.feed_ic_x_battery;
        public static final int feed_ic_x_cleanup = R.drawable.feed_ic_x_cleanup;
        public static final int feed_ic_x_finder = R.drawable.feed_ic_x_finder;
        public static final int feed_ic_x_passw = R.drawable.feed_ic_x_passw;
        public static final int feed_ic_x_vpn = R.drawable.feed_ic_x_vpn;
        /**
         * The same lookup applies to these entries as to the ones above.
         */
        public static final int ic_feed_placeholder = R.drawable.ic_feed_placeholder;
        public static final int ic_feed_rate_star = R.drawable.ic_feed_rate_star;
    }

    /**
     * Fraction ids, read with Resources.getFraction(id, base, pbase), which scales the stored
     * fraction by base or pbase; for example, 25% with base 200 gives 50.
     */
    public static final class fraction {
        public static final int feed_picasso_ram = R.fraction.feed_picasso_ram;
    }

    /**
     * The largest view-id holder; it shares several names with Ids and ViewIds.
     */
    public static final class id {
        /**
         * The view ids here are looked up the same way as in Ids.
         */
        public static final int ad_choice_logo = R.id.ad_choice_logo;
        public static final int ad_free_btn_container = R.id.ad_free_btn_container;
        public static final int btn_action = R.id.btn_action;
        public static final int feed_ad_badge = R.id.feed_ad_badge;
        public static final int feed_ad_unit = R.id.feed_ad_unit;
        public static final int feed_banner_container = R.id.feed_banner_container;
        public static final int feed_btn_cta = R.id.feed_btn_cta;
        public static final int feed_feature_badge = R.id.feed_feature_badge;
        public static final int feed_img_icon = R.id.feed_img_icon;
        public static final int feed_img_media = R.id.feed_img_media;
        public static final int feed_img_ribbon_left = R.id.feed_img_ribbon_left;
        public static final int feed_img_ribbon_right = R.id.feed_img_ribbon_right;
        public static final int feed_layout_corner_ribbon_left = R.id.feed_layout_corner_ribbon_left;
        public static final int feed_layout_corner_ribbon_right = R.id.feed_layout_corner_ribbon_right;
        public static final int feed_layout_ribbon = R.id.feed_layout_ribbon;
        public static final int feed_menu_unit = R.id.feed_menu_unit;
        public static final int feed_mopub_media = R.id.feed_mopub_media;
        public static final int feed_part_ad_header = R.id.feed_part_ad_header;
        public static final int feed_poster_container = R.id.feed_poster_container;
        public static final int feed_txt_content = R.id.feed_txt_content;
        public static final int feed_txt_promo_ribbon = R.id.feed_txt_promo_ribbon;
        public static final int feed_txt_ribbon_left = R.id.feed_txt_ribbon_left;
        public static final int feed_txt_ribbon_right = R.id.feed_txt_ribbon_right;
        public static final int feed_txt_title = R.id.feed_txt_title;
        /**
         * Names without the feed_ prefix are still the module's own R ids.
         */
        public static final int grid = R.id.grid;
        public static final int grid_item_download_icon = R.id.grid_item_download_icon;
        public static final int grid_item_icon = R.id.grid_item_icon;
        public static final int grid_item_label = R.id.grid_item_label;
        public static final int group_header_title = R.id.group_header_title;
        public static final int img_app = R.id.img_app;
        public static final int img_star = R.id.img_star;
        public static final int live_ad_header = R.id.live_ad_header;
        public static final int loading_overlay = R.id.loading_overlay;
        public static final int media = R.id.media;
        public static final int remotium_stream = R.id.remotium_stream;
        public static final int remotium_stream_envelope = R.id.remotium_stream_envelope;
        public static final int stripe_icon = R.id.stripe_icon;
        public static final int stripe_right = R.id.stripe_right;
        public static final int stripe_sub_icon = R.id.stripe_sub_icon;
        public static final int stripe_text = R.id.stripe_text;
        public static final int txt_content = R.id.txt_content;
        public static final int txt_title = R.id.txt_title;
    }

    /**
     * Integer ids, read with Resources.getInteger, which returns the plain number with no density
     * scaling; any unit conversion is left to the caller.
     */
    public static final class integer {
        public static final int feed_admob_banner_dp_height = R.integer.feed_admob_banner_dp_height;
        public static final int feed_card_grid_columns = R.integer.feed_card_grid_columns;
        public static final int feed_facebook_banner_size = R.integer.feed_facebook_banner_size;
    }

    /**
     * Lower-case layout holder; several entries repeat ids from Layouts.
     */
    public static final class layout {
        /**
         * Passed to LayoutInflater.inflate like the Layouts entries.
         */
        public static final int feed_item_banner_card_content = R.layout.feed_item_banner_card_content;
        public static final int feed_item_card_content = R.layout.feed_item_card_content;
        public static final int feed_item_card_grid = R.layout.feed_item_card_grid;
        public static final int feed_item_card_image_centered = R.layout.feed_item_card_image_centered;
        public static final int feed_item_card_image_full_width = R.layout.feed_item_card_image_full_width;
        public static final int feed_item_card_image_middle = R.layout.feed_item_card_image_middle;
        public static final int feed_item_card_image_middle_alternative = R.layout.feed_item_card_image_middle_alternative;
        public static final int feed_item_card_live_ad = R.layout.feed_item_card_live_ad;
        public static final int feed_item_card_simple_action = R.layout.feed_item_card_simple_action;
        public static final int feed_item_card_simple_stripe = R.layout.feed_item_card_simple_stripe;
        public static final int feed_item_card_simple_topic = R.layout.feed_item_card_simple_topic;
        public static final int feed_item_header = R.layout.feed_item_header;
        public static final int feed_part_grid_item_app = R.layout.feed_part_grid_item_app;
        /**
         * Same value as Layouts.feed_view_ad_app_of_the_day.
         */
        public static final int feed_view_ad_app_of_the_day = R.layout.feed_view_ad_app_of_the_day;
        public static final int feed_view_ad_applock = R.layout.feed_view_ad_applock;
        public static final int feed_view_ad_banner = R.layout.feed_view_ad_banner;
        public static final int feed_view_ad_charging = R.layout.feed_view_ad_charging;
        public static final int feed_view_ad_icon = R.layout.feed_view_ad_icon;
        public static final int feed_view_ad_large = R.layout.feed_view_ad_large;
        public static final int feed_view_ad_poster_alternative = R.layout.feed_view_ad_poster_alternative;
        public static final int feed_view_ad_poster_watermark = R.layout.feed_view_ad_poster_watermark;
        public static final int feed_view_admob_overlay = R.layout.feed_view_admob_overlay;
        public static final int feed_view_facebook_overlay = R.layout.feed_view_facebook_overlay;
    }

    /**
     * Lower-case string holder, separate from Strings.
     */
    public static final class string {
        public static final int feed_promo_admob_card_button = R.string.feed_promo_admob_card_button;
    }

    /**
     * A second set of attribute sets, used the same way as Styleable: the arrays go to
     * obtainStyledAttributes and the ints index the resulting TypedArray.
     */
    public static final class styleable {
        /**
         * The array is shared with R rather than copied.
         */
        public static final int[] CustomFontButton = R.styleable.CustomFontButton;
        /**
         * Valid only with a TypedArray obtained from CustomFontButton.
         */
        public static final int CustomFontButton_fontName = R.styleable.CustomFontButton_fontName;
        public static final int[] CustomFontTextView = R.styleable.CustomFontTextView;
        /**
         * An index into CustomFontTextView; it differs from CustomFontTextView_fontName even
         * though both come from the same array.
         */
        public static final int CustomFontTextView_customFontDisabled = R.styleable.CustomFontTextView_customFontDisabled;
        public static final int CustomFontTextView_fontName = R.styleable.CustomFontTextView_fontName;
    }
}
