/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state, no
 * logic. Names are sorted by character code, and their values rise strictly from 2131886080 to
 * 2131886862, so no two names share a value. Most fields are constant variables, which the
 * compiler copies into any class that reads them. Fifteen fields are blank finals that the static
 * block assigns when the class initializes. Only constant variables can serve as switch case
 * labels or annotation values, and reading a blank final forces StringIds to initialize first.
 */
package app.ui.ids;

/**
 * Final, so it cannot be subclassed; every member is static, so callers read the values through
 * the class name and never need an instance.
 */
public final class StringIds {
    /**
     * Order rule for the whole table: names sort by character code, with '_' (95) before any
     * lowercase letter (97 and up), so the names that start with an underscore come first. Values
     * step by uneven amounts, for example 2131886080 then 2131886083, a step of 3. Never derive
     * one value from its neighbour.
     */
    public static final int _action_done = 2131886080;
    public static final int _action_settings = 2131886083;
    /**
     * The abbreviated-format names sit among other underscore names, and their values are spread
     * out: 2131886085, 2131886099, 2131886103, 2131886104, 2131886106, 2131886108, 2131886113.
     * Adjacent names in this file are not always adjacent numbers.
     */
    public static final int _days_abbreviated_format = 2131886085;
    public static final int _error_couldnt_open_app_settings = 2131886091;
    public static final int _error_network = 2131886094;
    public static final int _hours_abbreviated_format = 2131886099;
    public static final int _locale = 2131886101;
    public static final int _microseconds_abbreviated_format = 2131886103;
    public static final int _milliseconds_abbreviated_format = 2131886104;
    public static final int _minute_format = 2131886105;
    public static final int _minutes_abbreviated_format = 2131886106;
    /**
     * Blank final, assigned 2131886107 in the static block. That falls between 2131886106 above
     * and 2131886108 below, so the rising order still holds. It is not a constant variable, so a
     * switch cannot use it as a case label, and reading it runs StringIds' static initializer.
     */
    public static final int _msg_payment_update_success;
    public static final int _nanoseconds_abbreviated_format = 2131886108;
    public static final int _seconds_abbreviated_format = 2131886113;
    public static final int _warning_no_fine_location_permission = 2131886115;
    /**
     * Starts a run of 27 abc_ names whose values climb by exactly 1, from 2131886116 to
     * 2131886142. The acc_ run below picks up at 2131886143 and continues without a break.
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
     * The acc_ run covers 2131886143 through 2131886149. After it, add_card jumps to 2131886207, a
     * step of 58, which shows that a break in the numbers can come anywhere in the table.
     */
    public static final int acc_label_card_number = 2131886143;
    public static final int acc_label_card_number_node = 2131886144;
    public static final int acc_label_cvc_node = 2131886145;
    public static final int acc_label_expiry_date = 2131886146;
    public static final int acc_label_expiry_date_node = 2131886147;
    public static final int acc_label_zip = 2131886148;
    public static final int acc_label_zip_short = 2131886149;
    public static final int add_card = 2131886207;
    public static final int added = 2131886208;
    /**
     * The address_ run is contiguous from 2131886209 to 2131886251. Where a label has both a plain
     * and an _optional form, the plain one comes first and the optional one is exactly 1 higher,
     * for example city at 2131886219 and city_optional at 2131886220.
     */
    public static final int address_city_required = 2131886209;
    public static final int address_country_invalid = 2131886210;
    public static final int address_county_required = 2131886211;
    public static final int address_label_address = 2131886212;
    public static final int address_label_address_line1 = 2131886213;
    public static final int address_label_address_line1_optional = 2131886214;
    /**
     * Only the _optional form of line2 exists here. It takes 2131886215, directly after
     * line1_optional at 2131886214, so the pairing rule covers only labels that have both forms.
     */
    public static final int address_label_address_line2_optional = 2131886215;
    public static final int address_label_address_optional = 2131886216;
    public static final int address_label_apt = 2131886217;
    public static final int address_label_apt_optional = 2131886218;
    public static final int address_label_city = 2131886219;
    public static final int address_label_city_optional = 2131886220;
    public static final int address_label_country = 2131886221;
    public static final int address_label_county = 2131886222;
    public static final int address_label_county_optional = 2131886223;
    public static final int address_label_name = 2131886224;
    public static final int address_label_phone_number = 2131886225;
    public static final int address_label_phone_number_optional = 2131886226;
    public static final int address_label_postal_code = 2131886227;
    public static final int address_label_postal_code_optional = 2131886228;
    public static final int address_label_postcode = 2131886229;
    public static final int address_label_postcode_optional = 2131886230;
    public static final int address_label_province = 2131886231;
    public static final int address_label_province_optional = 2131886232;
    public static final int address_label_region_generic = 2131886233;
    public static final int address_label_region_generic_optional = 2131886234;
    public static final int address_label_state = 2131886235;
    public static final int address_label_state_optional = 2131886236;
    public static final int address_label_zip_code = 2131886237;
    public static final int address_label_zip_code_optional = 2131886238;
    public static final int address_label_zip_postal_code = 2131886239;
    public static final int address_label_zip_postal_code_optional = 2131886240;
    /**
     * The required and invalid message names sit in the same sorted run as the labels. Sorting is
     * by name, not by role, so address_postal_code_invalid (2131886243) comes before
     * address_province_required (2131886245).
     */
    public static final int address_name_required = 2131886241;
    public static final int address_phone_number_required = 2131886242;
    public static final int address_postal_code_invalid = 2131886243;
    public static final int address_postcode_invalid = 2131886244;
    public static final int address_province_required = 2131886245;
    public static final int address_region_generic_required = 2131886246;
    public static final int address_required = 2131886247;
    public static final int address_shipping_address = 2131886248;
    public static final int address_state_required = 2131886249;
    public static final int address_zip_invalid = 2131886250;
    public static final int address_zip_postal_invalid = 2131886251;
    /**
     * Each alert pair shown puts __message before __title, because 'm' sorts before 't'. The
     * title's value is the message's plus 1, for example 2131886263 and 2131886264.
     */
    public static final int alert__location_error__authorization_denied__message = 2131886263;
    public static final int alert__location_error__authorization_denied__title = 2131886264;
    public static final int alert__payment_intent_not_found__message = 2131886273;
    public static final int alert__payment_intent_not_found__title = 2131886274;
    /**
     * These six blank finals are assigned in the static block as 2131886275 through 2131886280.
     * That range fills the gap between 2131886274 just above and 2131886281 just below. Each pair
     * keeps message before title, title one higher.
     */
    public static final int alert__payment_method_error__card_declined__message;
    public static final int alert__payment_method_error__card_declined__title;
    public static final int alert__payment_method_error__failed_3d_secure__message;
    public static final int alert__payment_method_error__failed_3d_secure__title;
    public static final int alert__payment_method_error__incorrect_cvc__message;
    public static final int alert__payment_method_error__incorrect_cvc__title;
    public static final int alert__payment_method_error__incorrect_zip__message = 2131886281;
    public static final int alert__payment_method_error__incorrect_zip__title = 2131886282;
    public static final int alert__payment_method_error__ongoing_authentication__message = 2131886283;
    public static final int alert__payment_method_error__ongoing_authentication__title = 2131886284;
    /**
     * Four more blank finals, set to 2131886285–2131886288 in the static block. They slot between
     * the ongoing_authentication title (2131886284) and the user_did_not_authorize message
     * (2131886289), which are initialized where they are declared.
     */
    public static final int alert__payment_method_error__timed_out_3d_secure__message;
    public static final int alert__payment_method_error__timed_out_3d_secure__title;
    public static final int alert__payment_method_error__unknown__message;
    public static final int alert__payment_method_error__unknown__title;
    public static final int alert__payment_method_error__user_did_not_authorize__message = 2131886289;
    public static final int alert__payment_method_error__user_did_not_authorize__title = 2131886290;
    /**
     * The unknown-error message at 2131886309 has no __title partner in this table, so not every
     * alert name comes as a pair. The user_suspended pair resumes the pattern at 2131886311 and
     * 2131886312.
     */
    public static final int alert__unknown_error__message = 2131886309;
    public static final int alert__user_suspended__message = 2131886311;
    public static final int alert__user_suspended__title = 2131886312;
    public static final int alert__user_unapproved__message = 2131886313;
    public static final int alert__user_unapproved__title = 2131886314;
    public static final int alert__vehicle_unavailable__message = 2131886316;
    public static final int alert__vehicle_unavailable__title = 2131886317;
    public static final int app_name = 2131886319;
    public static final int appbar_scrolling_view_behavior = 2131886320;
    public static final int attributes__user__name = 2131886340;
    /**
     * The becs_ run holds 12 names with values 2131886342 through 2131886353, each step exactly 1.
     * Its _incomplete, _invalid and _required variants sort right after their base name.
     */
    public static final int becs_mandate_acceptance = 2131886342;
    public static final int becs_widget_account_number = 2131886343;
    public static final int becs_widget_account_number_incomplete = 2131886344;
    public static final int becs_widget_account_number_required = 2131886345;
    public static final int becs_widget_bsb = 2131886346;
    public static final int becs_widget_bsb_incomplete = 2131886347;
    public static final int becs_widget_bsb_invalid = 2131886348;
    public static final int becs_widget_email = 2131886349;
    public static final int becs_widget_email_invalid = 2131886350;
    public static final int becs_widget_email_required = 2131886351;
    public static final int becs_widget_name = 2131886352;
    public static final int becs_widget_name_required = 2131886353;
    public static final int bottom_sheet_behavior = 2131886354;
    public static final int bottomsheet_action_expand_halfway = 2131886355;
    public static final int card_ending_in = 2131886358;
    public static final int card_number_hint = 2131886359;
    public static final int character_counter_content_description = 2131886366;
    public static final int character_counter_overflowed_content_description = 2131886367;
    public static final int character_counter_pattern = 2131886368;
    public static final int chip_text = 2131886369;
    public static final int clear_search_button_content_description = 2131886370;
    public static final int clear_text_end_icon_content_description = 2131886371;
    public static final int close = 2131886372;
    /**
     * The common_ run holds 18 names, 2131886373 through 2131886390, with no gaps. Because they
     * are sorted by name, _enable_, _install_ and _update_ variants are grouped by that word, not
     * by the button, text or title suffix.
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
    /**
     * Blank final set to 2131886414 in the static block. The __title below holds 2131886415, so
     * this __info name sorts and numbers just before it ('i' before 't').
     */
    public static final int credit_card_step__info;
    public static final int credit_card_step__title = 2131886415;
    public static final int cvc_amex_hint = 2131886420;
    public static final int cvc_multiline_helper = 2131886421;
    public static final int cvc_multiline_helper_amex = 2131886422;
    public static final int cvc_number_hint = 2131886423;
    public static final int delete_payment_method = 2131886425;
    public static final int delete_payment_method_prompt_title = 2131886426;
    public static final int dismiss_button_content_description = 2131886427;
    public static final int error_icon_content_description = 2131886435;
    public static final int expiry_date_hint = 2131886436;
    public static final int expiry_label_short = 2131886437;
    public static final int exposed_dropdown_menu_content_description = 2131886438;
    public static final int fab_transformation_scrim_behavior = 2131886439;
    public static final int fab_transformation_sheet_behavior = 2131886440;
    public static final int fallback_menu_item_copy_link = 2131886441;
    public static final int fallback_menu_item_open_in_browser = 2131886442;
    public static final int fallback_menu_item_share_link = 2131886443;
    public static final int fcm_fallback_notification_channel_label = 2131886444;
    public static final int fpx_bank_offline = 2131886453;
    public static final int global__button__ok = 2131886456;
    public static final int google_pay = 2131886461;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886477;
    public static final int icon_content_description = 2131886479;
    public static final int incomplete_expiry_date = 2131886484;
    public static final int invalid_card_number = 2131886485;
    public static final int invalid_cvc = 2131886486;
    public static final int invalid_expiry_month = 2131886487;
    public static final int invalid_expiry_year = 2131886488;
    public static final int invalid_shipping_information = 2131886489;
    public static final int invalid_zip = 2131886490;
    public static final int item_view_role_description = 2131886508;
    /**
     * The run that starts here has 23 names, 2131886541 through 2131886563. The material_ names
     * that follow continue at 2131886564 without a break.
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
     * After material_ ends at 2131886578, the mtrl_ run starts at 2131886591, a step of 13. It
     * then holds 35 names, up to 2131886625, each one exactly 1 above the last.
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
    public static final int no_payment_methods = 2131886629;
    public static final int no_result_found = 2131886630;
    public static final int password_toggle_content_description = 2131886642;
    public static final int path_password_eye = 2131886643;
    public static final int path_password_eye_mask_strike_through = 2131886644;
    public static final int path_password_eye_mask_visible = 2131886645;
    public static final int path_password_strike_through = 2131886646;
    /**
     * Blank final, assigned 2131886649. It sorts before payment_method_add_new_card (2131886653)
     * because its ninth character is '_' (95) and the other's is 'm' (109). The gap of 4 between
     * the two values is not filled by any name in this table.
     */
    public static final int payment__item__update_payment_method;
    public static final int payment_method_add_new_card = 2131886653;
    public static final int payment_method_add_new_fpx = 2131886654;
    public static final int paymentsheet_payment_method_item_card_number = 2131886655;
    public static final int price_free = 2131886695;
    public static final int removed = 2131886726;
    public static final int search_hint = 2131886752;
    public static final int search_menu_title = 2131886753;
    public static final int secure_checkout = 2131886754;
    public static final int select_country = 2131886755;
    public static final int status_bar_notification_info_overflow = 2131886779;
    /**
     * The run that starts here has 32 names, 2131886780 through 2131886811, with no gaps. Its last
     * entry, 2131886811, is a blank final assigned in the static block, not where it is declared.
     */
    public static final int stripe_3ds2_brand_amex = 2131886780;
    public static final int stripe_3ds2_brand_discover = 2131886781;
    public static final int stripe_3ds2_brand_mastercard = 2131886782;
    public static final int stripe_3ds2_brand_visa = 2131886783;
    public static final int stripe_3ds2_bzv_issuer_image_description = 2131886784;
    public static final int stripe_3ds2_bzv_payment_system_image_description = 2131886785;
    public static final int stripe_3ds2_czv_whitelist_no_label = 2131886786;
    public static final int stripe_3ds2_czv_whitelist_yes_label = 2131886787;
    public static final int stripe_3ds2_hzv_cancel_label = 2131886788;
    public static final int stripe_3ds2_hzv_header_label = 2131886789;
    public static final int stripe_3ds2_processing = 2131886790;
    public static final int stripe_buy_with_googlepay_button_content_description = 2131886791;
    public static final int stripe_expiration_date_allowlist = 2131886792;
    public static final int stripe_failure_reason_authentication = 2131886793;
    public static final int stripe_failure_reason_timed_out = 2131886794;
    public static final int stripe_paymentsheet_add_button_label = 2131886795;
    public static final int stripe_paymentsheet_add_payment_method_card_information = 2131886796;
    public static final int stripe_paymentsheet_add_payment_method_country_or_region = 2131886797;
    public static final int stripe_paymentsheet_add_payment_method_title = 2131886798;
    public static final int stripe_paymentsheet_back = 2131886799;
    public static final int stripe_paymentsheet_close = 2131886800;
    public static final int stripe_paymentsheet_expiration_date_hint = 2131886801;
    public static final int stripe_paymentsheet_new_card_button_label = 2131886802;
    public static final int stripe_paymentsheet_or_pay_with = 2131886803;
    public static final int stripe_paymentsheet_pay_button_amount = 2131886804;
    public static final int stripe_paymentsheet_pay_button_label = 2131886805;
    public static final int stripe_paymentsheet_primary_button_processing = 2131886806;
    public static final int stripe_paymentsheet_save_this_card = 2131886807;
    public static final int stripe_paymentsheet_save_this_card_with_merchant_name = 2131886808;
    public static final int stripe_paymentsheet_select_payment_method = 2131886809;
    public static final int stripe_postalcode_placeholder = 2131886810;
    /**
     * Like every field here it is an int, not the text that its name suggests. Its value
     * 2131886811 comes from the static block, so reading it runs the class initializer.
     */
    public static final int stripe_publishable_key;
    /**
     * The title_ run is contiguous from 2131886812 to 2131886816. After it the steps widen again,
     * to 2131886828 and then 2131886831.
     */
    public static final int title_add_a_card = 2131886812;
    public static final int title_add_an_address = 2131886813;
    public static final int title_bank_account = 2131886814;
    public static final int title_payment_method = 2131886815;
    public static final int title_select_shipping_method = 2131886816;
    public static final int ui_alert_action__cancel = 2131886828;
    public static final int ui_alert_action__ok = 2131886831;
    /**
     * Three underscores make this name sort before validation_error__blank, because '_' (95) comes
     * before 'b' (98). The values match that order: 2131886837 is below 2131886843.
     */
    public static final int validation_error___format = 2131886837;
    public static final int validation_error__blank = 2131886843;
    /**
     * Last and highest value in the table, 2131886862. A name added later that sorts after it
     * would need a larger value to keep the order rising.
     */
    public static final int wallet_buy_button_place_holder = 2131886862;

    static {
        _msg_payment_update_success = 2131886107;
        alert__payment_method_error__card_declined__message = 2131886275;
        alert__payment_method_error__card_declined__title = 2131886276;
        alert__payment_method_error__failed_3d_secure__message = 2131886277;
        alert__payment_method_error__failed_3d_secure__title = 2131886278;
        alert__payment_method_error__incorrect_cvc__message = 2131886279;
        alert__payment_method_error__incorrect_cvc__title = 2131886280;
        alert__payment_method_error__timed_out_3d_secure__message = 2131886285;
        alert__payment_method_error__timed_out_3d_secure__title = 2131886286;
        alert__payment_method_error__unknown__message = 2131886287;
        alert__payment_method_error__unknown__title = 2131886288;
        credit_card_step__info = 2131886414;
        payment__item__update_payment_method = 2131886649;
        stripe_publishable_key = 2131886811;
    }
}
