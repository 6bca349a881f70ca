/*
 * Declares only public static final int constants whose names match string resource names, such as
 * app_name and the abc_ and mtrl_ entries; the class has no methods or state. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and a class
 * compiled against an older value keeps that value until it is recompiled.
 */
package com.quavedor.offer;

/**
 * Names are in ASCII order, where underscore sorts before lowercase letters, so app_name precedes
 * appbar_scrolling_view_behavior; the values rise strictly in that same order and no two are
 * equal. The values are not consecutive, as in the jump from
 * account_balance_view__title__view_title to alert__buy_success__title, so a value cannot be
 * worked out from an entry's position in the list.
 */
public final class OfferResources {
    /**
     * Names that begin with an underscore sort ahead of all others; the *_abbreviated_format
     * entries cover time units from days down to nanoseconds, and _minute_format comes before
     * _minutes_abbreviated_format because underscore sorts before s.
     */
    public static final int _action_settings = 0x7f120003;
    public static final int _days_abbreviated_format = 0x7f120005;
    public static final int _error_couldnt_open_app_settings = 0x7f12000b;
    public static final int _error_network = 0x7f12000e;
    public static final int _hours_abbreviated_format = 0x7f120013;
    public static final int _locale = 0x7f120015;
    public static final int _microseconds_abbreviated_format = 0x7f120017;
    public static final int _milliseconds_abbreviated_format = 0x7f120018;
    public static final int _minute_format = 0x7f120019;
    public static final int _minutes_abbreviated_format = 0x7f12001a;
    public static final int _nanoseconds_abbreviated_format = 0x7f12001c;
    public static final int _seconds_abbreviated_format = 0x7f120021;
    public static final int _warning_no_fine_location_permission = 0x7f120023;
    /**
     * The abc_ entries are named for action bar, action mode, menu shortcut labels, search view,
     * share action provider and toolbar texts.
     */
    public static final int abc_action_bar_home_description = 0x7f120024;
    public static final int abc_action_bar_up_description = 0x7f120025;
    public static final int abc_action_menu_overflow_description = 0x7f120026;
    public static final int abc_action_mode_done = 0x7f120027;
    public static final int abc_activity_chooser_view_see_all = 0x7f120028;
    public static final int abc_activitychooserview_choose_application = 0x7f120029;
    public static final int abc_capital_off = 0x7f12002a;
    public static final int abc_capital_on = 0x7f12002b;
    /**
     * Ten menu shortcut label names run in a row here, one each for alt, ctrl, delete, enter,
     * function, meta, shift, space and sym, followed by abc_prepend_shortcut_label.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f12002c;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12002d;
    public static final int abc_menu_delete_shortcut_label = 0x7f12002e;
    public static final int abc_menu_enter_shortcut_label = 0x7f12002f;
    public static final int abc_menu_function_shortcut_label = 0x7f120030;
    public static final int abc_menu_meta_shortcut_label = 0x7f120031;
    public static final int abc_menu_shift_shortcut_label = 0x7f120032;
    public static final int abc_menu_space_shortcut_label = 0x7f120033;
    public static final int abc_menu_sym_shortcut_label = 0x7f120034;
    public static final int abc_prepend_shortcut_label = 0x7f120035;
    public static final int abc_search_hint = 0x7f120036;
    public static final int abc_searchview_description_clear = 0x7f120037;
    public static final int abc_searchview_description_query = 0x7f120038;
    public static final int abc_searchview_description_search = 0x7f120039;
    public static final int abc_searchview_description_submit = 0x7f12003a;
    public static final int abc_searchview_description_voice = 0x7f12003b;
    public static final int abc_shareactionprovider_share_with = 0x7f12003c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12003d;
    public static final int abc_toolbar_collapse_description = 0x7f12003e;
    /**
     * account_balance_view__ names use double underscores to separate levels, such as
     * confirmation, then buy_confirmation, then button__ok, which groups related strings next to
     * each other in sorted order.
     */
    public static final int account_balance_view__button__redeem_code = 0x7f120046;
    public static final int account_balance_view__button__see_all_offers = 0x7f120047;
    public static final int account_balance_view__confirmation__buy_confirmation__button__ok = 0x7f120048;
    public static final int account_balance_view__confirmation__buy_confirmation__message = 0x7f120049;
    public static final int account_balance_view__confirmation__buy_confirmation__title = 0x7f12004a;
    public static final int account_balance_view__confirmation__redeem_confirmation__title = 0x7f12004b;
    public static final int account_balance_view__offer_contract__empty_list__title = 0x7f12004c;
    /**
     * The three validity names cover active, expired and not_started states for an offer contract.
     */
    public static final int account_balance_view__offer_contract__validity__active = 0x7f12004d;
    public static final int account_balance_view__offer_contract__validity__expired = 0x7f12004e;
    public static final int account_balance_view__offer_contract__validity__not_started = 0x7f12004f;
    public static final int account_balance_view__title__applied_promotions = 0x7f120050;
    public static final int account_balance_view__title__recommended_packs = 0x7f120051;
    public static final int account_balance_view__title__recommended_passes = 0x7f120052;
    public static final int account_balance_view__title__view_title = 0x7f120053;
    /**
     * Most alert__ names come in __message and __title pairs, with the message sorting first and
     * holding the lower value; alert__buy_success__title and alert__unknown_error__message have no
     * partner in this class.
     */
    public static final int alert__buy_success__title = 0x7f1200ae;
    public static final int alert__location_error__authorization_denied__message = 0x7f1200b7;
    public static final int alert__location_error__authorization_denied__title = 0x7f1200b8;
    public static final int alert__payment_intent_not_found__message = 0x7f1200c1;
    public static final int alert__payment_intent_not_found__title = 0x7f1200c2;
    /**
     * The payment_method_error names form eight message and title pairs, sixteen constants,
     * running from card_declined to user_did_not_authorize.
     */
    public static final int alert__payment_method_error__card_declined__message = 0x7f1200c3;
    public static final int alert__payment_method_error__card_declined__title = 0x7f1200c4;
    public static final int alert__payment_method_error__failed_3d_secure__message = 0x7f1200c5;
    public static final int alert__payment_method_error__failed_3d_secure__title = 0x7f1200c6;
    public static final int alert__payment_method_error__incorrect_cvc__message = 0x7f1200c7;
    public static final int alert__payment_method_error__incorrect_cvc__title = 0x7f1200c8;
    public static final int alert__payment_method_error__incorrect_zip__message = 0x7f1200c9;
    public static final int alert__payment_method_error__incorrect_zip__title = 0x7f1200ca;
    public static final int alert__payment_method_error__ongoing_authentication__message = 0x7f1200cb;
    public static final int alert__payment_method_error__ongoing_authentication__title = 0x7f1200cc;
    public static final int alert__payment_method_error__timed_out_3d_secure__message = 0x7f1200cd;
    public static final int alert__payment_method_error__timed_out_3d_secure__title = 0x7f1200ce;
    public static final int alert__payment_method_error__unknown__message = 0x7f1200cf;
    public static final int alert__payment_method_error__unknown__title = 0x7f1200d0;
    public static final int alert__payment_method_error__user_did_not_authorize__message = 0x7f1200d1;
    public static final int alert__payment_method_error__user_did_not_authorize__title = 0x7f1200d2;
    public static final int alert__unknown_error__message = 0x7f1200e5;
    public static final int alert__user_suspended__message = 0x7f1200e7;
    public static final int alert__user_suspended__title = 0x7f1200e8;
    public static final int alert__user_unapproved__message = 0x7f1200e9;
    public static final int alert__user_unapproved__title = 0x7f1200ea;
    public static final int alert__vehicle_unavailable__message = 0x7f1200ec;
    public static final int alert__vehicle_unavailable__title = 0x7f1200ed;
    /**
     * app_name sorts before appbar_scrolling_view_behavior because the underscore after app comes
     * before b.
     */
    public static final int app_name = 0x7f1200ef;
    public static final int appbar_scrolling_view_behavior = 0x7f1200f0;
    public static final int attributes__coupon__code = 0x7f1200f4;
    /**
     * bottom_sheet_behavior precedes bottomsheet_action_expand_halfway for the same reason:
     * underscore sorts before s.
     */
    public static final int bottom_sheet_behavior = 0x7f120112;
    public static final int bottomsheet_action_expand_halfway = 0x7f120113;
    public static final int character_counter_content_description = 0x7f12011e;
    public static final int character_counter_overflowed_content_description = 0x7f12011f;
    public static final int character_counter_pattern = 0x7f120120;
    public static final int chip_text = 0x7f120121;
    public static final int clear_search_button_content_description = 0x7f120122;
    public static final int clear_text_end_icon_content_description = 0x7f120123;
    /**
     * The enable, install and update groups each have a button, text and title name, and
     * updating_text sorts after update_title because underscore comes before i.
     */
    public static final int common_google_play_services_enable_button = 0x7f120125;
    public static final int common_google_play_services_enable_text = 0x7f120126;
    public static final int common_google_play_services_enable_title = 0x7f120127;
    public static final int common_google_play_services_install_button = 0x7f120128;
    public static final int common_google_play_services_install_text = 0x7f120129;
    public static final int common_google_play_services_install_title = 0x7f12012a;
    public static final int common_google_play_services_notification_channel_name = 0x7f12012b;
    public static final int common_google_play_services_notification_ticker = 0x7f12012c;
    public static final int common_google_play_services_unknown_issue = 0x7f12012d;
    public static final int common_google_play_services_unsupported_text = 0x7f12012e;
    public static final int common_google_play_services_update_button = 0x7f12012f;
    public static final int common_google_play_services_update_text = 0x7f120130;
    public static final int common_google_play_services_update_title = 0x7f120131;
    public static final int common_google_play_services_updating_text = 0x7f120132;
    public static final int common_google_play_services_wear_update_text = 0x7f120133;
    public static final int common_open_on_phone = 0x7f120134;
    public static final int common_signin_button_text = 0x7f120135;
    public static final int common_signin_button_text_long = 0x7f120136;
    public static final int copy_toast_msg = 0x7f120146;
    /**
     * credit_top_up__ entries name an alert with message and title, plus the bonus and buy button
     * labels of a cell.
     */
    public static final int credit_top_up__alert__success__message = 0x7f120150;
    public static final int credit_top_up__alert__success__title = 0x7f120151;
    public static final int credit_top_up__cell__bonus = 0x7f120152;
    public static final int credit_top_up__cell__buy_button = 0x7f120153;
    public static final int dismiss_button_content_description = 0x7f12015b;
    public static final int error_icon_content_description = 0x7f120163;
    public static final int exposed_dropdown_menu_content_description = 0x7f120166;
    public static final int fab_transformation_scrim_behavior = 0x7f120167;
    public static final int fab_transformation_sheet_behavior = 0x7f120168;
    public static final int fallback_menu_item_copy_link = 0x7f120169;
    public static final int fallback_menu_item_open_in_browser = 0x7f12016a;
    public static final int fallback_menu_item_share_link = 0x7f12016b;
    public static final int fcm_fallback_notification_channel_label = 0x7f12016c;
    public static final int global__button__ok = 0x7f120178;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12018d;
    public static final int icon_content_description = 0x7f12018f;
    public static final int item_view_role_description = 0x7f1201ac;
    /**
     * mapbox_ names use capital letters after the prefix, and capitals sort before lowercase,
     * which is why mapbox_attributionTelemetryTitle precedes mapbox_attributionsDialogTitle.
     */
    public static final int mapbox_attributionErrorNoBrowser = 0x7f1201cd;
    public static final int mapbox_attributionTelemetryMessage = 0x7f1201ce;
    public static final int mapbox_attributionTelemetryNegative = 0x7f1201cf;
    public static final int mapbox_attributionTelemetryNeutral = 0x7f1201d0;
    public static final int mapbox_attributionTelemetryPositive = 0x7f1201d1;
    public static final int mapbox_attributionTelemetryTitle = 0x7f1201d2;
    public static final int mapbox_attributionsDialogTitle = 0x7f1201d3;
    public static final int mapbox_attributionsIconContentDescription = 0x7f1201d4;
    public static final int mapbox_compassContentDescription = 0x7f1201d5;
    public static final int mapbox_mapActionDescription = 0x7f1201d6;
    public static final int mapbox_myLocationViewContentDescription = 0x7f1201d7;
    public static final int mapbox_offline_error_region_definition_invalid = 0x7f1201d8;
    /**
     * Eight mapbox_style_ names follow, from dark to traffic_night.
     */
    public static final int mapbox_style_dark = 0x7f1201d9;
    public static final int mapbox_style_light = 0x7f1201da;
    public static final int mapbox_style_mapbox_streets = 0x7f1201db;
    public static final int mapbox_style_outdoors = 0x7f1201dc;
    public static final int mapbox_style_satellite = 0x7f1201dd;
    public static final int mapbox_style_satellite_streets = 0x7f1201de;
    public static final int mapbox_style_traffic_day = 0x7f1201df;
    public static final int mapbox_style_traffic_night = 0x7f1201e0;
    public static final int mapbox_telemetryImproveMap = 0x7f1201e1;
    public static final int mapbox_telemetryLink = 0x7f1201e2;
    public static final int mapbox_telemetrySettings = 0x7f1201e3;
    /**
     * material_ names cover clock, slider range, and time picker labels; material_timepicker_am
     * and material_timepicker_pm are separated by the clock mode, hour and minute entries because
     * of sort order.
     */
    public static final int material_clock_display_divider = 0x7f1201e4;
    public static final int material_clock_toggle_content_description = 0x7f1201e5;
    public static final int material_hour_selection = 0x7f1201e6;
    public static final int material_hour_suffix = 0x7f1201e7;
    public static final int material_minute_selection = 0x7f1201e8;
    public static final int material_minute_suffix = 0x7f1201e9;
    public static final int material_slider_range_end = 0x7f1201ea;
    public static final int material_slider_range_start = 0x7f1201eb;
    public static final int material_timepicker_am = 0x7f1201ec;
    public static final int material_timepicker_clock_mode_description = 0x7f1201ed;
    public static final int material_timepicker_hour = 0x7f1201ee;
    public static final int material_timepicker_minute = 0x7f1201ef;
    public static final int material_timepicker_pm = 0x7f1201f0;
    public static final int material_timepicker_select_time = 0x7f1201f1;
    public static final int material_timepicker_text_input_mode_description = 0x7f1201f2;
    /**
     * menu__account_balance is the only menu__ name and sits between the material_ and mtrl_
     * entries.
     */
    public static final int menu__account_balance = 0x7f1201f3;
    public static final int mtrl_badge_numberless_content_description = 0x7f1201ff;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120200;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120201;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120202;
    /**
     * mtrl_picker_ names cover month navigation, date and range headers, input format errors, text
     * input hints and mode toggles; mtrl_picker_text_input_date_hint precedes the date_range hints
     * because h sorts before r.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f120203;
    public static final int mtrl_picker_a11y_prev_month = 0x7f120204;
    public static final int mtrl_picker_announce_current_selection = 0x7f120205;
    public static final int mtrl_picker_cancel = 0x7f120206;
    public static final int mtrl_picker_confirm = 0x7f120207;
    public static final int mtrl_picker_date_header_selected = 0x7f120208;
    public static final int mtrl_picker_date_header_title = 0x7f120209;
    public static final int mtrl_picker_date_header_unselected = 0x7f12020a;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f12020b;
    public static final int mtrl_picker_invalid_format = 0x7f12020c;
    public static final int mtrl_picker_invalid_format_example = 0x7f12020d;
    public static final int mtrl_picker_invalid_format_use = 0x7f12020e;
    public static final int mtrl_picker_invalid_range = 0x7f12020f;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120210;
    public static final int mtrl_picker_out_of_range = 0x7f120211;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f120212;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f120213;
    public static final int mtrl_picker_range_header_selected = 0x7f120214;
    public static final int mtrl_picker_range_header_title = 0x7f120215;
    public static final int mtrl_picker_range_header_unselected = 0x7f120216;
    public static final int mtrl_picker_save = 0x7f120217;
    public static final int mtrl_picker_text_input_date_hint = 0x7f120218;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120219;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12021a;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f12021b;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f12021c;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f12021d;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f12021e;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f12021f;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120220;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f120221;
    public static final int nav_app_bar_navigate_up_description = 0x7f120222;
    public static final int nav_app_bar_open_drawer_description = 0x7f120223;
    public static final int no_result_found = 0x7f120226;
    public static final int password_toggle_content_description = 0x7f120232;
    public static final int path_password_eye = 0x7f120233;
    public static final int path_password_eye_mask_strike_through = 0x7f120234;
    public static final int path_password_eye_mask_visible = 0x7f120235;
    public static final int path_password_strike_through = 0x7f120236;
    /**
     * payment__item__redeem_promo_code sorts apart from the promo_code__ names that follow it,
     * which hold the success alert pair and the redeem button.
     */
    public static final int payment__item__redeem_promo_code = 0x7f120238;
    public static final int promo_code__alert__success__message = 0x7f12026b;
    public static final int promo_code__alert__success__title = 0x7f12026c;
    public static final int promo_code__button__redeem = 0x7f12026d;
    /**
     * recently_expired_offers_view__empty_list__subtitle precedes its title because s sorts before
     * t.
     */
    public static final int recently_expired_offers_view__empty_list__subtitle = 0x7f12026e;
    public static final int recently_expired_offers_view__empty_list__title = 0x7f12026f;
    public static final int search_hint = 0x7f1202a0;
    public static final int search_menu_title = 0x7f1202a1;
    public static final int select_country = 0x7f1202a3;
    public static final int status_bar_notification_info_overflow = 0x7f1202bb;
    public static final int ui_alert_action__cancel = 0x7f1202ec;
    public static final int ui_alert_action__ok = 0x7f1202ef;
    /**
     * validation_error___format has three underscores, and sorts ahead of
     * validation_error__invalid because the third underscore comes before i.
     */
    public static final int validation_error___format = 0x7f1202f5;
    public static final int validation_error__invalid = 0x7f1202fe;
}
