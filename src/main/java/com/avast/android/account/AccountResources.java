package com.avast.android.account;

/**
 * Integer resource ids passed to Context.getString, for example ffl2_lib_account_type in
 * AccountStorage.
 */
public final class AccountResources {

    /**
     * The values must match the app's generated resource ids. A mismatch makes getString return a
     * different string or throw Resources.NotFoundException.
     */
    public static final class StringResources {
        /**
         * The ids do not follow name order, so look each one up by its own field and never derive
         * one id from another by arithmetic.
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
        /**
         * Blank final assigned in the static block below. Unlike the other fields it is not a
         * compile-time constant, so callers read it at run time instead of inlining it, and it
         * cannot be used as a switch case label.
         */
        public static final int account_lib_backend_google_client_id;
        public static final int account_lib_facebook_app_id = 2131297070;
        public static final int com_facebook_device_auth_instructions = 2131296275;
        public static final int com_facebook_image_download_unknown_error = 2131296276;
        public static final int com_facebook_internet_permission_error_message = 2131296277;
        public static final int com_facebook_internet_permission_error_title = 2131296278;
        public static final int com_facebook_like_button_liked = 2131296279;
        public static final int com_facebook_like_button_not_liked = 2131296280;
        public static final int com_facebook_loading = 2131296281;
        public static final int com_facebook_loginview_cancel_action = 2131296282;
        public static final int com_facebook_loginview_log_in_button = 2131296283;
        public static final int com_facebook_loginview_log_in_button_long = 2131296285;
        public static final int com_facebook_loginview_log_out_action = 2131296286;
        public static final int com_facebook_loginview_log_out_button = 2131296287;
        public static final int com_facebook_loginview_logged_in_as = 2131296288;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131296289;
        public static final int com_facebook_send_button_text = 2131296290;
        public static final int com_facebook_share_button_text = 2131296291;
        public static final int com_facebook_smart_device_instructions_or = 2131296293;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131296294;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131296295;
        public static final int com_facebook_smart_login_confirmation_title = 2131296296;
        public static final int com_facebook_tooltip_default = 2131296297;
        public static final int common_google_play_services_enable_button = 2131296298;
        public static final int common_google_play_services_enable_text = 2131296299;
        public static final int common_google_play_services_enable_title = 2131296300;
        public static final int common_google_play_services_install_button = 2131296301;
        public static final int common_google_play_services_install_title = 2131296303;
        public static final int common_google_play_services_notification_ticker = 2131296304;
        public static final int common_google_play_services_unknown_issue = 2131296305;
        public static final int common_google_play_services_unsupported_text = 2131296306;
        public static final int common_google_play_services_update_button = 2131296307;
        public static final int common_google_play_services_update_text = 2131296308;
        public static final int common_google_play_services_update_title = 2131296309;
        public static final int common_google_play_services_updating_text = 2131296310;
        public static final int common_open_on_phone = 2131296312;
        public static final int common_signin_button_text = 2131296313;
        public static final int common_signin_button_text_long = 2131296314;
        public static final int error_account_creation = 2131297257;
        public static final int ffl2_lib_account_name = 2131297267;
        /**
         * Like account_lib_backend_google_client_id, this is assigned in the static block and is
         * not a compile-time constant.
         */
        public static final int ffl2_lib_account_type;
        public static final int ffl2_lib_first_account_name = 2131297269;
        public static final int messenger_send_button_text = 2131296323;
        public static final int search_menu_title = 2131296330;
        public static final int status_bar_notification_info_overflow = 2131296331;

        static {
            // Each blank final must be assigned exactly once here, or the class does not compile.
            account_lib_backend_google_client_id = 2131297069;
            ffl2_lib_account_type = 2131297268;
        }
    }
}
