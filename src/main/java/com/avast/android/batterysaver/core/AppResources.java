package com.avast.android.batterysaver.core;

/**
 * Each constant is a fixed copy of a generated resource ID. If the resource table is regenerated
 * with different IDs, the same name resolves to a different resource or throws
 * Resources.NotFoundException.
 */
public final class AppResources {

    /**
     * Boolean resource IDs.
     */
    public static final class Bools {
        /**
         * Boolean resource IDs, read with Resources.getBoolean. The abc_ entries share their names
         * with AppCompat resources.
         */
        public static final int abc_action_bar_embed_tabs = 2131427330;
        public static final int abc_allow_stacked_button_bar = 2131427334;
        public static final int abc_config_actionMenuItemAllCaps = 2131427335;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131427336;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427337;
        public static final int config_notify_cleaner_db_update = 2131427340;
    }

    /**
     * Attribute arrays of the support library's views, as its R holds them.
     */
    public static final class Styleable {
        public static final int[] Toolbar = android.support.v7.appcompat.R.styleable.Toolbar;
        public static final int Toolbar_titleTextAppearance = android.support.v7.appcompat.R.styleable.Toolbar_titleTextAppearance;
    }

    /**
     * String resource IDs.
     */
    public static final class Strings {
    
        /**
         * String resource IDs, read with getString or getText. The values are identifiers, not
         * text.
         */
        public static final int search_menu_title = 2131296330;
        public static final int status_bar_notification_info_overflow = 2131296331;
        /**
         * ID of a string resource holding the URL, not the URL itself.
         */
        public static final int config_folder_db_url = 2131297077;
        public static final int toast_database_updated = 2131299032;
        /**
         * The ucache_type_ IDs are consecutive, 2131299033 through 2131299044, in alphabetical
         * order of name.
         */
        public static final int ucache_type_backup = 2131299033;
        public static final int ucache_type_dictionary = 2131299034;
        public static final int ucache_type_downloaded_data = 2131299035;
        public static final int ucache_type_exported_data = 2131299036;
        public static final int ucache_type_history = 2131299037;
        public static final int ucache_type_localisation = 2131299038;
        public static final int ucache_type_obb = 2131299039;
        public static final int ucache_type_offline_books = 2131299040;
        public static final int ucache_type_offline_data = 2131299041;
        public static final int ucache_type_offline_game_data = 2131299042;
        public static final int ucache_type_offline_maps = 2131299043;
        public static final int ucache_type_offline_media = 2131299044;

        /**
         * The abc_ string IDs are not contiguous. The font family entries sit in a separate range,
         * 2131297057 to 2131297068.
         */
        public static final int abc_action_bar_home_description = 2131296256;
        public static final int abc_action_bar_home_description_format = 2131296257;
        public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
        public static final int abc_action_bar_up_description = 2131296259;
        public static final int abc_action_menu_overflow_description = 2131296260;
        public static final int abc_action_mode_done = 2131296261;
        public static final int abc_activity_chooser_view_see_all = 2131296262;
        public static final int abc_activitychooserview_choose_application = 2131296263;
        public static final int abc_capital_off = 2131296264;
        public static final int abc_capital_on = 2131296265;
        public static final int abc_font_family_body_1_material = 2131297057;
        public static final int abc_font_family_body_2_material = 2131297058;
        public static final int abc_font_family_button_material = 2131297059;
        public static final int abc_font_family_caption_material = 2131297060;
        public static final int abc_font_family_display_1_material = 2131297061;
        public static final int abc_font_family_display_2_material = 2131297062;
        public static final int abc_font_family_display_3_material = 2131297063;
        public static final int abc_font_family_display_4_material = 2131297064;
        public static final int abc_font_family_headline_material = 2131297065;
        public static final int abc_font_family_menu_material = 2131297066;
        public static final int abc_font_family_subhead_material = 2131297067;
        public static final int abc_font_family_title_material = 2131297068;
        public static final int abc_search_hint = 2131296266;
        public static final int abc_searchview_description_clear = 2131296267;
        public static final int abc_searchview_description_query = 2131296268;
        public static final int abc_searchview_description_search = 2131296269;
        public static final int abc_searchview_description_submit = 2131296270;
        public static final int abc_searchview_description_voice = 2131296271;
        public static final int abc_shareactionprovider_share_with = 2131296272;
        public static final int abc_shareactionprovider_share_with_application = 2131296273;
        public static final int abc_toolbar_collapse_description = 2131296274;

    }
}
