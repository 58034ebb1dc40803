/*
 * Gives each resource id of the ui library a second name under a nested class per resource kind,
 * so callers write ResourceIds.ColorIds.ui_red instead of reaching into R. Every field is a static
 * final copy of one R field, taken when its nested class is first initialised. Nested classes
 * initialise independently, so touching ColorIds leaves ViewIds uninitialised. Nothing here
 * resolves a resource: each int is an id that a Resources, Theme, LayoutInflater or View lookup
 * turns into the actual value, and there is no shared state or call order to keep.
 */
package com.avast.android.batterysaver.core;

/**
 * Resource ids of the ui library, read from the aapt-generated R of this package (the same ids as every
 * other R of the build). Grouped by kind, names as in R.
 */
public final class ResourceIds {

    /**
     * Private and never called, so the outer class has no instances and only groups the nested
     * classes.
     */
    private ResourceIds() {
    }

    /**
     * An animator id names an XML animator resource. AnimatorInflater.loadAnimator or
     * loadStateListAnimator turns it into an object, and which of the two fits depends on the root
     * element of that XML, not on the id.
     */
    public static final class AnimatorIds {
        public static final int ui_scroll_hint_state_list_anim = R.animator.ui_scroll_hint_state_list_anim;
    }

    /**
     * Attribute ids name theme attributes, not values. The value comes from the current theme,
     * e.g. Theme.resolveAttribute(AttrIds.colorAccent, outValue, true), so the same id can give
     * different results under different themes. Every id here is an int, so passing an attribute
     * id where a color or dimen id is expected compiles, but the lookup fails at run time because
     * the id is not of that type.
     */
    public static final class AttrIds {
        public static final int colorAccent = R.attr.colorAccent;
        public static final int uiListHeaderRowStyle = R.attr.uiListHeaderRowStyle;
        public static final int uiListRowMultiLineStyle = R.attr.uiListRowMultiLineStyle;
        public static final int uiListRowStyle = R.attr.uiListRowStyle;
        /**
         * Start, center and end colours are three separate attributes, so a theme must define each
         * one. Theme.resolveAttribute returns false for an attribute the theme leaves undefined,
         * and the TypedValue is then left without a value.
         */
        public static final int uiMainActionButtonCenterColor = R.attr.uiMainActionButtonCenterColor;
        public static final int uiMainActionButtonEndColor = R.attr.uiMainActionButtonEndColor;
        public static final int uiMainActionButtonStartColor = R.attr.uiMainActionButtonStartColor;
        /**
         * These progress colour attributes resolve through the theme like the others; the
         * ui_progress_default_* entries in ColorIds are separate colour resources, not these
         * attributes.
         */
        public static final int uiMainProgressButtonPrimaryProgressColor = R.attr.uiMainProgressButtonPrimaryProgressColor;
        public static final int uiMainProgressButtonProgressBackground = R.attr.uiMainProgressButtonProgressBackground;
        public static final int uiMainProgressButtonSecondaryProgressColor = R.attr.uiMainProgressButtonSecondaryProgressColor;
    }

    /**
     * A colour id must be resolved before use, for example with ContextCompat.getColor(context,
     * ColorIds.ui_red). Passing the id itself to a method taking a colour int compiles, but it
     * paints with the id's bits read as an ARGB value.
     */
    public static final class ColorIds {
        public static final int ui_black_12 = R.color.ui_black_12;
        public static final int ui_dark = R.color.ui_dark;
        public static final int ui_green = R.color.ui_green;
        public static final int ui_grey_xdark = R.color.ui_grey_xdark;
        public static final int ui_orange = R.color.ui_orange;
        public static final int ui_progress_default_primary_color = R.color.ui_progress_default_primary_color;
        public static final int ui_progress_default_secondary_color = R.color.ui_progress_default_secondary_color;
        public static final int ui_red = R.color.ui_red;
        public static final int ui_secondary_dashboard_tile_subtitle_alert = R.color.ui_secondary_dashboard_tile_subtitle_alert;
        public static final int ui_secondary_dashboard_tile_subtitle_normal = R.color.ui_secondary_dashboard_tile_subtitle_normal;
        public static final int ui_secondary_dashboard_tile_title = R.color.ui_secondary_dashboard_tile_title;
        public static final int ui_secondary_dashboard_tile_title_disabled = R.color.ui_secondary_dashboard_tile_title_disabled;
        public static final int ui_white = R.color.ui_white;
        public static final int ui_white_12 = R.color.ui_white_12;
    }

    /**
     * A dimension id resolves to a size for the current display's density. getDimensionPixelSize
     * rounds to a whole pixel, getDimensionPixelOffset truncates, and getDimension returns the
     * unrounded float, so pick the one whose rounding matches the code that uses the value.
     */
    public static final class DimenIds {
        public static final int grid_2 = R.dimen.grid_2;
        public static final int grid_3 = R.dimen.grid_3;
        /**
         * Centre x, centre y and radius are independent dimens; a drawing routine reads all three,
         * and nothing here ties them to each other or to the view's size.
         */
        public static final int ui_app_wall_badge_dot_center_x = R.dimen.ui_app_wall_badge_dot_center_x;
        public static final int ui_app_wall_badge_dot_center_y = R.dimen.ui_app_wall_badge_dot_center_y;
        public static final int ui_app_wall_badge_dot_radius = R.dimen.ui_app_wall_badge_dot_radius;
        public static final int ui_dashboard_scroll_hint_diameter = R.dimen.ui_dashboard_scroll_hint_diameter;
        public static final int ui_dashboard_scroll_hint_normal_elevation = R.dimen.ui_dashboard_scroll_hint_normal_elevation;
        public static final int ui_dashboard_scroll_hint_pressed_elevation = R.dimen.ui_dashboard_scroll_hint_pressed_elevation;
        public static final int ui_feed_header_padding_horizontal = R.dimen.ui_feed_header_padding_horizontal;
        public static final int ui_feed_header_padding_vertical = R.dimen.ui_feed_header_padding_vertical;
        public static final int ui_list_row_focus_stroke_width = R.dimen.ui_list_row_focus_stroke_width;
        public static final int ui_list_row_large_icon_size = R.dimen.ui_list_row_large_icon_size;
        public static final int ui_list_row_min_height_large_icon = R.dimen.ui_list_row_min_height_large_icon;
        public static final int ui_list_row_separator_height = R.dimen.ui_list_row_separator_height;
        public static final int ui_main_button_inner_shadow_stroke = R.dimen.ui_main_button_inner_shadow_stroke;
        public static final int ui_main_button_padding = R.dimen.ui_main_button_padding;
    }

    /**
     * Drawable ids load through ContextCompat.getDrawable or Resources.getDrawable. Drawables
     * loaded from the same id can share their constant state, so call mutate() before tinting or
     * altering one if the others must stay unchanged.
     */
    public static final class DrawableIds {
        public static final int ui_bg_circle_white_scroll_hint = R.drawable.ui_bg_circle_white_scroll_hint;
        /**
         * The normal and alert variants are separate drawables; this class maps no state to an id,
         * so the caller chooses which one to load.
         */
        public static final int ui_bg_xpromo_item_icon_alert = R.drawable.ui_bg_xpromo_item_icon_alert;
        public static final int ui_bg_xpromo_item_icon_normal = R.drawable.ui_bg_xpromo_item_icon_normal;
        public static final int ui_ic_close_white_24_px = R.drawable.ui_ic_close_white_24_px;
        public static final int ui_ic_settings_white_24_px = R.drawable.ui_ic_settings_white_24_px;
        public static final int ui_img_dialog_app_logo_white = R.drawable.ui_img_dialog_app_logo_white;
        public static final int ui_img_speedmeter_pointer = R.drawable.ui_img_speedmeter_pointer;
        /**
         * Alert, disabled and normal tile backgrounds are likewise three unrelated ids with no
         * mapping between them here.
         */
        public static final int ui_secondary_dashboard_tile_bg_icon_alert = R.drawable.ui_secondary_dashboard_tile_bg_icon_alert;
        public static final int ui_secondary_dashboard_tile_bg_icon_disabled = R.drawable.ui_secondary_dashboard_tile_bg_icon_disabled;
        public static final int ui_secondary_dashboard_tile_bg_icon_normal = R.drawable.ui_secondary_dashboard_tile_bg_icon_normal;
    }

    /**
     * Layout ids go to LayoutInflater.inflate(id, parent, attachToRoot). Calling findViewById with
     * a ViewIds entry on the inflated tree returns null when that layout has no view with the id,
     * so each lookup needs the layout that actually declares it.
     */
    public static final class LayoutIds {
        public static final int ui_bottom_sheet_layout = R.layout.ui_bottom_sheet_layout;
        public static final int ui_drawer_header_item = R.layout.ui_drawer_header_item;
        public static final int ui_drawer_item = R.layout.ui_drawer_item;
        public static final int ui_drawer_xpromo_item = R.layout.ui_drawer_xpromo_item;
        public static final int ui_in_app_checkbox_dialog = R.layout.ui_in_app_checkbox_dialog;
        public static final int ui_in_app_edittext_dialog = R.layout.ui_in_app_edittext_dialog;
        public static final int ui_out_app_dialog_content = R.layout.ui_out_app_dialog_content;
        public static final int ui_out_app_dialog_title = R.layout.ui_out_app_dialog_title;
        public static final int ui_secondary_dashboard_tile_item = R.layout.ui_secondary_dashboard_tile_item;
        public static final int ui_textview_pro_badge = R.layout.ui_textview_pro_badge;
        public static final int ui_view_action_card_row = R.layout.ui_view_action_card_row;
        public static final int ui_view_action_row = R.layout.ui_view_action_row;
        public static final int ui_view_action_row_multi_line = R.layout.ui_view_action_row_multi_line;
        public static final int ui_view_compound_row = R.layout.ui_view_compound_row;
        public static final int ui_view_compound_row_multi_line = R.layout.ui_view_compound_row_multi_line;
        public static final int ui_view_feed_header = R.layout.ui_view_feed_header;
        public static final int ui_view_header_row = R.layout.ui_view_header_row;
        public static final int ui_view_main_action_button_splash = R.layout.ui_view_main_action_button_splash;
        public static final int ui_view_main_progress_button = R.layout.ui_view_main_progress_button;
        public static final int ui_view_main_status_title = R.layout.ui_view_main_status_title;
        public static final int ui_view_out_app_dialog_action = R.layout.ui_view_out_app_dialog_action;
    }

    /**
     * Style ids can be passed as a text appearance (TextView.setTextAppearance), as a dialog theme
     * or as the defStyleRes of obtainStyledAttributes. A style whose XML name contains dots
     * appears here with underscores, as aapt writes R field names.
     */
    public static final class StyleIds {
        public static final int UI_Dialog = R.style.UI_Dialog;
        public static final int UI_TextAppearance_MainActionButton = R.style.UI_TextAppearance_MainActionButton;
        public static final int UI_TextAppearance_Title1_Dark = R.style.UI_TextAppearance_Title1_Dark;
        public static final int UI_TextAppearance_Title2_Dark = R.style.UI_TextAppearance_Title2_Dark;
    }

    /**
     * Each int[] holds the attribute ids of one declare-styleable, and each int beside it is an
     * index into that array, not an attribute id. The usual pattern is TypedArray a =
     * context.obtainStyledAttributes(attrs, StyleableIds.UI_FeedHeader, defStyleAttr, 0); then
     * a.getString(StyleableIds.UI_FeedHeader_uiFeedHeaderTitle); then a.recycle(). An index is
     * valid only against its own array, since the same attribute can sit at different positions in
     * different arrays.
     */
    public static final class StyleableIds {
        /**
         * The array is assigned by reference, so ResourceIds and R hold the same int[]; writing
         * into it would change what both return to every caller.
         */
        public static final int[] UI_BottomSheetLayout = R.styleable.UI_BottomSheetLayout;
        /**
         * This index is the attribute's position in UI_BottomSheetLayout and goes to TypedArray
         * getters such as getBoolean(index, false), which return the given default when neither
         * the XML nor the style sets the attribute.
         */
        public static final int UI_BottomSheetLayout_uiBottomSheetLayoutDark = R.styleable.UI_BottomSheetLayout_uiBottomSheetLayoutDark;
        public static final int UI_BottomSheetLayout_uiBottomSheetLayoutIcon = R.styleable.UI_BottomSheetLayout_uiBottomSheetLayoutIcon;
        public static final int UI_BottomSheetLayout_uiBottomSheetLayoutSubtitle = R.styleable.UI_BottomSheetLayout_uiBottomSheetLayoutSubtitle;
        public static final int UI_BottomSheetLayout_uiBottomSheetLayoutTitle = R.styleable.UI_BottomSheetLayout_uiBottomSheetLayoutTitle;
        public static final int[] UI_DashboardScrollHint = R.styleable.UI_DashboardScrollHint;
        public static final int UI_DashboardScrollHint_uiScrollHintArrowColor = R.styleable.UI_DashboardScrollHint_uiScrollHintArrowColor;
        public static final int[] UI_DrawerHeaderItem = R.styleable.UI_DrawerHeaderItem;
        public static final int UI_DrawerHeaderItem_uiDrawerHeaderItemSeparatorVisible = R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemSeparatorVisible;
        public static final int UI_DrawerHeaderItem_uiDrawerHeaderItemTitle = R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemTitle;
        public static final int[] UI_DrawerItem = R.styleable.UI_DrawerItem;
        public static final int UI_DrawerItem_uiDrawerItemBadgeText = R.styleable.UI_DrawerItem_uiDrawerItemBadgeText;
        public static final int UI_DrawerItem_uiDrawerItemBadgeVisible = R.styleable.UI_DrawerItem_uiDrawerItemBadgeVisible;
        public static final int UI_DrawerItem_uiDrawerItemIcon = R.styleable.UI_DrawerItem_uiDrawerItemIcon;
        public static final int UI_DrawerItem_uiDrawerItemSeparatorVisible = R.styleable.UI_DrawerItem_uiDrawerItemSeparatorVisible;
        public static final int UI_DrawerItem_uiDrawerItemTitle = R.styleable.UI_DrawerItem_uiDrawerItemTitle;
        public static final int[] UI_DrawerXPromoItem = R.styleable.UI_DrawerXPromoItem;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemIcon = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemIcon;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemState = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemState;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemTitle = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemTitle;
        public static final int[] UI_FeedHeader = R.styleable.UI_FeedHeader;
        public static final int UI_FeedHeader_uiFeedHeaderIcon = R.styleable.UI_FeedHeader_uiFeedHeaderIcon;
        public static final int UI_FeedHeader_uiFeedHeaderSubtitle = R.styleable.UI_FeedHeader_uiFeedHeaderSubtitle;
        public static final int UI_FeedHeader_uiFeedHeaderTitle = R.styleable.UI_FeedHeader_uiFeedHeaderTitle;
        /**
         * UI_List_CompoundRow and UI_List_Row share attribute names such as uiListRowTitle, but
         * their indexes come from separate arrays and need not be equal. A TypedArray obtained
         * with one array must be read only with that array's indexes.
         */
        public static final int[] UI_List_CompoundRow = R.styleable.UI_List_CompoundRow;
        public static final int UI_List_CompoundRow_uiListRowChecked = R.styleable.UI_List_CompoundRow_uiListRowChecked;
        public static final int UI_List_CompoundRow_uiListRowIcon = R.styleable.UI_List_CompoundRow_uiListRowIcon;
        public static final int UI_List_CompoundRow_uiListRowLabel = R.styleable.UI_List_CompoundRow_uiListRowLabel;
        public static final int UI_List_CompoundRow_uiListRowSeparatorHeight = R.styleable.UI_List_CompoundRow_uiListRowSeparatorHeight;
        public static final int UI_List_CompoundRow_uiListRowSeparatorVisible = R.styleable.UI_List_CompoundRow_uiListRowSeparatorVisible;
        public static final int UI_List_CompoundRow_uiListRowSubtitle = R.styleable.UI_List_CompoundRow_uiListRowSubtitle;
        /**
         * Read as an integer, e.g. with TypedArray.getInt(index, default), which returns the
         * default when the attribute is absent.
         */
        public static final int UI_List_CompoundRow_uiListRowSubtitleMaxLines = R.styleable.UI_List_CompoundRow_uiListRowSubtitleMaxLines;
        public static final int UI_List_CompoundRow_uiListRowTitle = R.styleable.UI_List_CompoundRow_uiListRowTitle;
        public static final int UI_List_CompoundRow_uiListRowTitleMaxLines = R.styleable.UI_List_CompoundRow_uiListRowTitleMaxLines;
        /**
         * UI_List_Row has uiListRowBadge where the compound row has uiListRowChecked; the other
         * attribute names of the two match.
         */
        public static final int[] UI_List_Row = R.styleable.UI_List_Row;
        public static final int UI_List_Row_uiListRowBadge = R.styleable.UI_List_Row_uiListRowBadge;
        public static final int UI_List_Row_uiListRowIcon = R.styleable.UI_List_Row_uiListRowIcon;
        public static final int UI_List_Row_uiListRowLabel = R.styleable.UI_List_Row_uiListRowLabel;
        public static final int UI_List_Row_uiListRowSeparatorHeight = R.styleable.UI_List_Row_uiListRowSeparatorHeight;
        public static final int UI_List_Row_uiListRowSeparatorVisible = R.styleable.UI_List_Row_uiListRowSeparatorVisible;
        public static final int UI_List_Row_uiListRowSubtitle = R.styleable.UI_List_Row_uiListRowSubtitle;
        public static final int UI_List_Row_uiListRowSubtitleMaxLines = R.styleable.UI_List_Row_uiListRowSubtitleMaxLines;
        public static final int UI_List_Row_uiListRowTitle = R.styleable.UI_List_Row_uiListRowTitle;
        public static final int UI_List_Row_uiListRowTitleMaxLines = R.styleable.UI_List_Row_uiListRowTitleMaxLines;
        /**
         * Each attribute's accepted format, such as the kind of number a start angle takes, is set
         * in its declare-styleable XML, so the TypedArray getter used with these indexes must
         * match that format.
         */
        public static final int[] UI_MainProgressButton = R.styleable.UI_MainProgressButton;
        public static final int UI_MainProgressButton_uiMainProgressButtonText = R.styleable.UI_MainProgressButton_uiMainProgressButtonText;
        public static final int UI_MainProgressButton_uiMainProgressStartAngle = R.styleable.UI_MainProgressButton_uiMainProgressStartAngle;
        public static final int[] UI_MainStatusView = R.styleable.UI_MainStatusView;
        public static final int UI_MainStatusView_uiMainStatusViewSubtitle = R.styleable.UI_MainStatusView_uiMainStatusViewSubtitle;
        public static final int UI_MainStatusView_uiMainStatusViewTitle = R.styleable.UI_MainStatusView_uiMainStatusViewTitle;
        public static final int[] UI_ProgressView = R.styleable.UI_ProgressView;
        public static final int UI_ProgressView_uiProgressViewBackgroundContourColor = R.styleable.UI_ProgressView_uiProgressViewBackgroundContourColor;
        public static final int UI_ProgressView_uiProgressViewIcon = R.styleable.UI_ProgressView_uiProgressViewIcon;
        /**
         * Like every index here, IconScale is a position in UI_ProgressView and means nothing
         * against another styleable array.
         */
        public static final int UI_ProgressView_uiProgressViewIconScale = R.styleable.UI_ProgressView_uiProgressViewIconScale;
        public static final int UI_ProgressView_uiProgressViewPrimaryColor = R.styleable.UI_ProgressView_uiProgressViewPrimaryColor;
        public static final int UI_ProgressView_uiProgressViewSecondaryColor = R.styleable.UI_ProgressView_uiProgressViewSecondaryColor;
        public static final int UI_ProgressView_uiProgressViewStartAngle = R.styleable.UI_ProgressView_uiProgressViewStartAngle;
        public static final int[] UI_SecondaryDashboardTile = R.styleable.UI_SecondaryDashboardTile;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeText = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeText;
        /**
         * Badge, progress and subtitle each have their own Visible attribute, so each is set
         * separately in XML, and a getBoolean default decides it when the attribute is absent.
         */
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeVisible = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeVisible;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileIcon = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileIcon;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileProgressVisible = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileProgressVisible;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileState = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileState;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitle = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitle;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitleVisible = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitleVisible;
        public static final int UI_SecondaryDashboardTile_uiSecondaryDashboardTileTitle = R.styleable.UI_SecondaryDashboardTile_uiSecondaryDashboardTileTitle;
    }

    /**
     * R.id is one namespace for every layout of the build, so one id can sit in several layouts.
     * findViewById must be called on the inflated root or a view inside it, and it returns the
     * first match it reaches in that subtree.
     */
    public static final class ViewIds {
        /**
         * Many action_row_* and compound_row_* ids have matching suffixes, but they are distinct
         * ids, so code shared by both row kinds cannot find a view of one kind with the other
         * kind's id.
         */
        public static final int action_card_row_action = R.id.action_card_row_action;
        public static final int action_card_row_icon = R.id.action_card_row_icon;
        public static final int action_card_row_title = R.id.action_card_row_title;
        public static final int action_icon = R.id.action_icon;
        public static final int action_row_badge = R.id.action_row_badge;
        public static final int action_row_end_margin_space = R.id.action_row_end_margin_space;
        public static final int action_row_focused_overlay = R.id.action_row_focused_overlay;
        public static final int action_row_icon = R.id.action_row_icon;
        public static final int action_row_icon_container = R.id.action_row_icon_container;
        public static final int action_row_label = R.id.action_row_label;
        public static final int action_row_secondary_action_container = R.id.action_row_secondary_action_container;
        public static final int action_row_secondary_action_icon = R.id.action_row_secondary_action_icon;
        public static final int action_row_secondary_action_text = R.id.action_row_secondary_action_text;
        public static final int action_row_separator = R.id.action_row_separator;
        public static final int action_row_subtitle = R.id.action_row_subtitle;
        public static final int action_row_title = R.id.action_row_title;
        public static final int action_subtitle = R.id.action_subtitle;
        public static final int action_title = R.id.action_title;
        public static final int actions_container = R.id.actions_container;
        public static final int app_icon = R.id.app_icon;
        public static final int app_title = R.id.app_title;
        public static final int app_title_layout = R.id.app_title_layout;
        public static final int avast_logo = R.id.avast_logo;
        public static final int bottom_sheet_icon = R.id.bottom_sheet_icon;
        public static final int bottom_sheet_inner = R.id.bottom_sheet_inner;
        public static final int bottom_sheet_primary_action = R.id.bottom_sheet_primary_action;
        public static final int bottom_sheet_secondary_action = R.id.bottom_sheet_secondary_action;
        public static final int bottom_sheet_subtitle = R.id.bottom_sheet_subtitle;
        public static final int bottom_sheet_title = R.id.bottom_sheet_title;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_container = R.id.btn_container;
        public static final int btn_negative = R.id.btn_negative;
        public static final int btn_positive = R.id.btn_positive;
        /**
         * Generic names such as checkbox, close, edit, image, message and title are single ids
         * shared by every layout that declares them. A lookup started from too high a root can
         * therefore return another layout's view with the same id.
         */
        public static final int checkbox = R.id.checkbox;
        public static final int close = R.id.close;
        public static final int compound_row_compound_button = R.id.compound_row_compound_button;
        public static final int compound_row_compound_button_container = R.id.compound_row_compound_button_container;
        public static final int compound_row_focused_overlay = R.id.compound_row_focused_overlay;
        public static final int compound_row_icon = R.id.compound_row_icon;
        public static final int compound_row_icon_container = R.id.compound_row_icon_container;
        public static final int compound_row_label = R.id.compound_row_label;
        public static final int compound_row_separator = R.id.compound_row_separator;
        public static final int compound_row_subtitle = R.id.compound_row_subtitle;
        public static final int compound_row_title = R.id.compound_row_title;
        public static final int custom_view_container = R.id.custom_view_container;
        public static final int drawer_header_separator_top = R.id.drawer_header_separator_top;
        public static final int drawer_header_text = R.id.drawer_header_text;
        public static final int drawer_item_badge = R.id.drawer_item_badge;
        public static final int drawer_item_icon = R.id.drawer_item_icon;
        public static final int drawer_item_select_stripe = R.id.drawer_item_select_stripe;
        public static final int drawer_item_separator_bottom = R.id.drawer_item_separator_bottom;
        public static final int drawer_item_separator_top = R.id.drawer_item_separator_top;
        public static final int drawer_item_title = R.id.drawer_item_title;
        public static final int drawer_xpromo_item_icon = R.id.drawer_xpromo_item_icon;
        public static final int drawer_xpromo_item_subtitle = R.id.drawer_xpromo_item_subtitle;
        public static final int drawer_xpromo_item_title = R.id.drawer_xpromo_item_title;
        public static final int edit = R.id.edit;
        public static final int header_row_action_container = R.id.header_row_action_container;
        public static final int header_row_action_icon = R.id.header_row_action_icon;
        public static final int header_row_action_text = R.id.header_row_action_text;
        public static final int header_row_end_margin_space = R.id.header_row_end_margin_space;
        public static final int header_row_focused_overlay = R.id.header_row_focused_overlay;
        public static final int header_row_title = R.id.header_row_title;
        public static final int image = R.id.image;
        public static final int main_action_button_splash_content = R.id.main_action_button_splash_content;
        public static final int main_progress_button_button = R.id.main_progress_button_button;
        public static final int main_progress_button_progress = R.id.main_progress_button_progress;
        public static final int main_status_subtitle = R.id.main_status_subtitle;
        public static final int main_status_title = R.id.main_status_title;
        public static final int message = R.id.message;
        /**
         * The tile ids live in the same flat namespace as the rest; finding them needs the tile's
         * inflated view, or a view inside it, as the root.
         */
        public static final int secondary_dashboard_tile_badge = R.id.secondary_dashboard_tile_badge;
        public static final int secondary_dashboard_tile_icon = R.id.secondary_dashboard_tile_icon;
        public static final int secondary_dashboard_tile_progress = R.id.secondary_dashboard_tile_progress;
        public static final int secondary_dashboard_tile_subtitle = R.id.secondary_dashboard_tile_subtitle;
        public static final int secondary_dashboard_tile_title = R.id.secondary_dashboard_tile_title;
        public static final int settings = R.id.settings;
        public static final int settings_space = R.id.settings_space;
        public static final int title = R.id.title;
        public static final int txt_container = R.id.txt_container;
        public static final int ui_feed_header_footer_container = R.id.ui_feed_header_footer_container;
        public static final int ui_feed_header_icon = R.id.ui_feed_header_icon;
        public static final int ui_feed_header_subtitle = R.id.ui_feed_header_subtitle;
        public static final int ui_feed_header_title = R.id.ui_feed_header_title;
        /**
         * ui_textview_pro_badge is both a layout id in LayoutIds and a view id here; the two come
         * from different R classes, so one cannot stand in for the other.
         */
        public static final int ui_textview_pro_badge = R.id.ui_textview_pro_badge;
        public static final int ui_textview_pro_title = R.id.ui_textview_pro_title;
    }
}
