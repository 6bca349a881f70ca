/*
 * Holds a flat table of named int constants with no behavior; other code refers to each value by
 * its name. Most are compile-time constants initialized inline, while seven are blank finals
 * assigned by the static block at the end. The names appear in ascending character order, and the
 * values rise strictly along with them, so no two fields share a value.
 */
package com.quavedor.location;

/**
 * Every member is public static final int and no methods are declared, so the only work done at
 * run time is the static block.
 */
public final class StringResources {
    /**
     * Blank final with no initializer here. The static block gives it 2131886083, which is still
     * below _days_abbreviated_format at 2131886085, so the ascending order holds.
     */
    public static final int _action_settings;
    /**
     * Values in the underscore-prefixed run skip numbers: 2131886085, then 2131886091 and
     * 2131886094 for the two _error_ names, then 2131886099. A value therefore cannot be computed
     * from a name's position and must be read from its own field.
     */
    public static final int _days_abbreviated_format = 2131886085;
    public static final int _error_couldnt_open_app_settings;
    public static final int _error_network = 2131886094;
    public static final int _hours_abbreviated_format = 2131886099;
    public static final int _locale = 2131886101;
    public static final int _microseconds_abbreviated_format = 2131886103;
    public static final int _milliseconds_abbreviated_format = 2131886104;
    /**
     * _minute_format (2131886105) comes before _minutes_abbreviated_format (2131886106) because
     * the underscore after "minute" sorts before the letter s.
     */
    public static final int _minute_format = 2131886105;
    public static final int _minutes_abbreviated_format = 2131886106;
    public static final int _nanoseconds_abbreviated_format = 2131886108;
    public static final int _seconds_abbreviated_format = 2131886113;
    public static final int _warning_no_fine_location_permission;
    /**
     * The 27 abc_ names hold the unbroken run 2131886116 through 2131886142, one step apart.
     * 2131886116 is also one above the blank final _warning_no_fine_location_permission at
     * 2131886115.
     */
    public static final int abc_action_bar_home_description = 2131886116;
    public static final int abc_action_bar_up_description = 2131886117;
    public static final int abc_action_menu_overflow_description = 2131886118;
    public static final int abc_action_mode_done = 2131886119;
    public static final int abc_activity_chooser_view_see_all = 2131886120;
    public static final int abc_activitychooserview_choose_application = 2131886121;
    public static final int abc_capital_off = 2131886122;
    public static final int abc_capital_on = 2131886123;
    public static final int abc_menu_alt_shortcut_label = 2131886124;
    public static final int abc_menu_ctrl_shortcut_label = 2131886125;
    public static final int abc_menu_delete_shortcut_label = 2131886126;
    public static final int abc_menu_enter_shortcut_label = 2131886127;
    public static final int abc_menu_function_shortcut_label = 2131886128;
    public static final int abc_menu_meta_shortcut_label = 2131886129;
    public static final int abc_menu_shift_shortcut_label = 2131886130;
    public static final int abc_menu_space_shortcut_label = 2131886131;
    public static final int abc_menu_sym_shortcut_label = 2131886132;
    public static final int abc_prepend_shortcut_label = 2131886133;
    public static final int abc_search_hint = 2131886134;
    public static final int abc_searchview_description_clear = 2131886135;
    public static final int abc_searchview_description_query = 2131886136;
    public static final int abc_searchview_description_search = 2131886137;
    public static final int abc_searchview_description_submit = 2131886138;
    public static final int abc_searchview_description_voice = 2131886139;
    public static final int abc_shareactionprovider_share_with = 2131886140;
    public static final int abc_shareactionprovider_share_with_application = 2131886141;
    public static final int abc_toolbar_collapse_description = 2131886142;
    /**
     * These two alert__ blank finals get 2131886263 and 2131886264 in the static block. That
     * places them well past abc_toolbar_collapse_description at 2131886142 and below
     * alert__unknown_error__message at 2131886309, so the order holds across the jump.
     */
    public static final int alert__location_error__authorization_denied__message;
    public static final int alert__location_error__authorization_denied__title;
    public static final int alert__unknown_error__message = 2131886309;
    /**
     * app_name sorts before the appbar_ name because the underscore sorts before b, and the values
     * 2131886319 and 2131886320 follow that order.
     */
    public static final int app_name = 2131886319;
    public static final int appbar_scrolling_view_behavior = 2131886320;
    public static final int bottom_sheet_behavior = 2131886354;
    public static final int bottomsheet_action_expand_halfway = 2131886355;
    public static final int character_counter_content_description = 2131886366;
    public static final int character_counter_overflowed_content_description = 2131886367;
    public static final int character_counter_pattern = 2131886368;
    public static final int chip_text = 2131886369;
    public static final int clear_search_button_content_description = 2131886370;
    public static final int clear_text_end_icon_content_description = 2131886371;
    /**
     * The 15 common_google_play_services_ names run without gaps from 2131886373 to 2131886387,
     * and the three common_ names after them continue to 2131886390.
     */
    public static final int common_google_play_services_enable_button = 2131886373;
    public static final int common_google_play_services_enable_text = 2131886374;
    public static final int common_google_play_services_enable_title = 2131886375;
    public static final int common_google_play_services_install_button = 2131886376;
    public static final int common_google_play_services_install_text = 2131886377;
    public static final int common_google_play_services_install_title = 2131886378;
    public static final int common_google_play_services_notification_channel_name = 2131886379;
    public static final int common_google_play_services_notification_ticker = 2131886380;
    public static final int common_google_play_services_unknown_issue = 2131886381;
    public static final int common_google_play_services_unsupported_text = 2131886382;
    public static final int common_google_play_services_update_button = 2131886383;
    public static final int common_google_play_services_update_text = 2131886384;
    public static final int common_google_play_services_update_title = 2131886385;
    public static final int common_google_play_services_updating_text = 2131886386;
    public static final int common_google_play_services_wear_update_text = 2131886387;
    public static final int common_open_on_phone = 2131886388;
    public static final int common_signin_button_text = 2131886389;
    public static final int common_signin_button_text_long = 2131886390;
    public static final int copy_toast_msg = 2131886406;
    public static final int dismiss_button_content_description = 2131886427;
    public static final int error_icon_content_description = 2131886435;
    public static final int exposed_dropdown_menu_content_description = 2131886438;
    public static final int fab_transformation_scrim_behavior = 2131886439;
    public static final int fab_transformation_sheet_behavior = 2131886440;
    public static final int fallback_menu_item_copy_link = 2131886441;
    public static final int fallback_menu_item_open_in_browser = 2131886442;
    public static final int fallback_menu_item_share_link = 2131886443;
    public static final int fcm_fallback_notification_channel_label = 2131886444;
    /**
     * Blank final set to 2131886456 in the static block, between
     * fcm_fallback_notification_channel_label at 2131886444 and
     * hide_bottom_view_on_scroll_behavior at 2131886477.
     */
    public static final int global__button__ok;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886477;
    public static final int icon_content_description = 2131886479;
    public static final int item_view_role_description = 2131886508;
    /**
     * The 23 mapbox_ names span 2131886541 to 2131886563 with no gaps. The attributionTelemetry
     * names sort ahead of mapbox_attributionsDialogTitle because uppercase T comes before
     * lowercase s in character order.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131886541;
    public static final int mapbox_attributionTelemetryMessage = 2131886542;
    public static final int mapbox_attributionTelemetryNegative = 2131886543;
    public static final int mapbox_attributionTelemetryNeutral = 2131886544;
    public static final int mapbox_attributionTelemetryPositive = 2131886545;
    public static final int mapbox_attributionTelemetryTitle = 2131886546;
    public static final int mapbox_attributionsDialogTitle = 2131886547;
    public static final int mapbox_attributionsIconContentDescription = 2131886548;
    public static final int mapbox_compassContentDescription = 2131886549;
    public static final int mapbox_mapActionDescription = 2131886550;
    public static final int mapbox_myLocationViewContentDescription = 2131886551;
    public static final int mapbox_offline_error_region_definition_invalid = 2131886552;
    public static final int mapbox_style_dark = 2131886553;
    public static final int mapbox_style_light = 2131886554;
    public static final int mapbox_style_mapbox_streets = 2131886555;
    public static final int mapbox_style_outdoors = 2131886556;
    public static final int mapbox_style_satellite = 2131886557;
    public static final int mapbox_style_satellite_streets = 2131886558;
    public static final int mapbox_style_traffic_day = 2131886559;
    public static final int mapbox_style_traffic_night = 2131886560;
    public static final int mapbox_telemetryImproveMap = 2131886561;
    public static final int mapbox_telemetryLink = 2131886562;
    public static final int mapbox_telemetrySettings = 2131886563;
    /**
     * The material_ run continues straight on from mapbox_telemetrySettings, taking 2131886564
     * through 2131886578 for its 15 names.
     */
    public static final int material_clock_display_divider = 2131886564;
    public static final int material_clock_toggle_content_description = 2131886565;
    public static final int material_hour_selection = 2131886566;
    public static final int material_hour_suffix = 2131886567;
    public static final int material_minute_selection = 2131886568;
    public static final int material_minute_suffix = 2131886569;
    public static final int material_slider_range_end = 2131886570;
    public static final int material_slider_range_start = 2131886571;
    public static final int material_timepicker_am = 2131886572;
    public static final int material_timepicker_clock_mode_description = 2131886573;
    public static final int material_timepicker_hour = 2131886574;
    public static final int material_timepicker_minute = 2131886575;
    public static final int material_timepicker_pm = 2131886576;
    public static final int material_timepicker_select_time = 2131886577;
    public static final int material_timepicker_text_input_mode_description = 2131886578;
    /**
     * The 35 mtrl_ names fill 2131886591 to 2131886625 one step at a time, and the two
     * nav_app_bar_ names after them take 2131886626 and 2131886627.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886591;
    public static final int mtrl_chip_close_icon_content_description = 2131886592;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886593;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886594;
    public static final int mtrl_picker_a11y_next_month = 2131886595;
    public static final int mtrl_picker_a11y_prev_month = 2131886596;
    public static final int mtrl_picker_announce_current_selection = 2131886597;
    public static final int mtrl_picker_cancel = 2131886598;
    public static final int mtrl_picker_confirm = 2131886599;
    public static final int mtrl_picker_date_header_selected = 2131886600;
    public static final int mtrl_picker_date_header_title = 2131886601;
    public static final int mtrl_picker_date_header_unselected = 2131886602;
    public static final int mtrl_picker_day_of_week_column_header = 2131886603;
    public static final int mtrl_picker_invalid_format = 2131886604;
    public static final int mtrl_picker_invalid_format_example = 2131886605;
    public static final int mtrl_picker_invalid_format_use = 2131886606;
    public static final int mtrl_picker_invalid_range = 2131886607;
    public static final int mtrl_picker_navigate_to_year_description = 2131886608;
    public static final int mtrl_picker_out_of_range = 2131886609;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886610;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886611;
    public static final int mtrl_picker_range_header_selected = 2131886612;
    public static final int mtrl_picker_range_header_title = 2131886613;
    public static final int mtrl_picker_range_header_unselected = 2131886614;
    public static final int mtrl_picker_save = 2131886615;
    public static final int mtrl_picker_text_input_date_hint = 2131886616;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886617;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886618;
    public static final int mtrl_picker_text_input_day_abbr = 2131886619;
    public static final int mtrl_picker_text_input_month_abbr = 2131886620;
    public static final int mtrl_picker_text_input_year_abbr = 2131886621;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886622;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886623;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886624;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886625;
    public static final int nav_app_bar_navigate_up_description = 2131886626;
    public static final int nav_app_bar_open_drawer_description = 2131886627;
    /**
     * Jumps to 2131886630, skipping two values after nav_app_bar_open_drawer_description.
     */
    public static final int no_result_found = 2131886630;
    /**
     * This entry sits at 2131886642, and the four path_password_ names after it take 2131886643
     * through 2131886646.
     */
    public static final int password_toggle_content_description = 2131886642;
    public static final int path_password_eye = 2131886643;
    public static final int path_password_eye_mask_strike_through = 2131886644;
    public static final int path_password_eye_mask_visible = 2131886645;
    public static final int path_password_strike_through = 2131886646;
    /**
     * search_hint and search_menu_title sit at 2131886752 and 2131886753, while select_country
     * skips to 2131886755.
     */
    public static final int search_hint = 2131886752;
    public static final int search_menu_title = 2131886753;
    public static final int select_country = 2131886755;
    public static final int status_bar_notification_info_overflow = 2131886779;
    /**
     * Blank final assigned 2131886828 in the static block, three below ui_alert_action__ok at
     * 2131886831, so the last pair stays ordered as their names are.
     */
    public static final int ui_alert_action__cancel;
    public static final int ui_alert_action__ok = 2131886831;

    static {
        // Assigns the seven blank finals declared above, and Java requires each to be set exactly
        // once here, so dropping or repeating an assignment fails compilation. Because they lack
        // inline initializers, they are not constant expressions: they cannot be used as switch
        // case labels or annotation values. Other classes also read them at run time, which
        // triggers initialization of this class, instead of having the number copied in at compile
        // time.
        _action_settings = 2131886083;
        _error_couldnt_open_app_settings = 2131886091;
        _warning_no_fine_location_permission = 2131886115;
        alert__location_error__authorization_denied__message = 2131886263;
        alert__location_error__authorization_denied__title = 2131886264;
        global__button__ok = 2131886456;
        // The last assignment. The block has one line per blank final, in the same order as the
        // fields are declared.
        ui_alert_action__cancel = 2131886828;
    }
}
