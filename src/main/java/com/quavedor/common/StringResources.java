/*
 * Maps string resource names to fixed int IDs, with every field public, static and final so
 * callers read them without an instance. Most fields are constant expressions set at their
 * declaration, but thirteen are blank finals that get their value once in the static block. Apart
 * from the underscore-prefixed group, the values strictly increase in declaration order and no two
 * fields share a value, so a new entry must keep both the order and the uniqueness.
 */
package com.quavedor.common;

/**
 * String resource identifiers.
 */
public final class StringResources {
    /**
     * The abc_ entries form one unbroken run, each value exactly one above the one before it, from
     * 2131886116 to 2131886142.
     */
    public final static int abc_action_bar_home_description = 2131886116;
    public final static int abc_action_bar_up_description = 2131886117;
    public final static int abc_action_menu_overflow_description = 2131886118;
    public final static int abc_action_mode_done = 2131886119;
    public final static int abc_activity_chooser_view_see_all = 2131886120;
    public final static int abc_activitychooserview_choose_application = 2131886121;
    public final static int abc_capital_off = 2131886122;
    public final static int abc_capital_on = 2131886123;
    public final static int abc_menu_alt_shortcut_label = 2131886124;
    public final static int abc_menu_ctrl_shortcut_label = 2131886125;
    public final static int abc_menu_delete_shortcut_label = 2131886126;
    public final static int abc_menu_enter_shortcut_label = 2131886127;
    public final static int abc_menu_function_shortcut_label = 2131886128;
    public final static int abc_menu_meta_shortcut_label = 2131886129;
    public final static int abc_menu_shift_shortcut_label = 2131886130;
    public final static int abc_menu_space_shortcut_label = 2131886131;
    public final static int abc_menu_sym_shortcut_label = 2131886132;
    public final static int abc_prepend_shortcut_label = 2131886133;
    public final static int abc_search_hint = 2131886134;
    public final static int abc_searchview_description_clear = 2131886135;
    public final static int abc_searchview_description_query = 2131886136;
    public final static int abc_searchview_description_search = 2131886137;
    public final static int abc_searchview_description_submit = 2131886138;
    public final static int abc_searchview_description_voice = 2131886139;
    public final static int abc_shareactionprovider_share_with = 2131886140;
    public final static int abc_shareactionprovider_share_with_application = 2131886141;
    public final static int abc_toolbar_collapse_description = 2131886142;
    /**
     * This field has no value at its declaration, so it is not a constant expression: the compiler
     * does not inline it into other classes, it cannot be a switch case label, and reading it
     * first runs the static block. Java requires that block to assign it exactly once.
     */
    public final static int alert__unknown_error__message;
    /**
     * Numbering jumps here from 2131886309 to 2131886320 and then to 2131886354, so an ID cannot
     * be found by adding an offset to a neighbour's value.
     */
    public final static int appbar_scrolling_view_behavior = 2131886320;
    public final static int bottom_sheet_behavior = 2131886354;
    public final static int bottomsheet_action_expand_halfway = 2131886355;
    /**
     * From here through clear_text_end_icon_content_description, chip_text included, the values
     * run without gaps from 2131886366 to 2131886371.
     */
    public final static int character_counter_content_description = 2131886366;
    public final static int character_counter_overflowed_content_description = 2131886367;
    public final static int character_counter_pattern = 2131886368;
    public final static int chip_text = 2131886369;
    public final static int clear_search_button_content_description = 2131886370;
    public final static int clear_text_end_icon_content_description = 2131886371;
    /**
     * The compiler copies a constant field like this one into each class that reads it, so a
     * changed value takes effect in those classes only after they are recompiled.
     */
    public final static int copy_toast_msg = 2131886406;
    public final static int dismiss_button_content_description = 2131886427;
    public final static int error_icon_content_description = 2131886435;
    public final static int exposed_dropdown_menu_content_description = 2131886438;
    public final static int fab_transformation_scrim_behavior = 2131886439;
    public final static int fab_transformation_sheet_behavior = 2131886440;
    /**
     * The three fallback_menu_item_ entries take consecutive values 2131886441 to 2131886443,
     * continuing the run begun by the two fab_ entries at 2131886439 and 2131886440.
     */
    public final static int fallback_menu_item_copy_link = 2131886441;
    public final static int fallback_menu_item_open_in_browser = 2131886442;
    public final static int fallback_menu_item_share_link = 2131886443;
    /**
     * This is another blank final set in the static block. Its value, 2131886456, falls between
     * its alphabetical neighbours 2131886443 and 2131886477, so the ordering holds.
     */
    public final static int global__button__ok;
    public final static int hide_bottom_view_on_scroll_behavior = 2131886477;
    public final static int icon_content_description = 2131886479;
    public final static int item_view_role_description = 2131886508;
    /**
     * The material_ entries fill 2131886564 to 2131886578 with no gaps: fifteen values for fifteen
     * fields.
     */
    public final static int material_clock_display_divider = 2131886564;
    public final static int material_clock_toggle_content_description = 2131886565;
    public final static int material_hour_selection = 2131886566;
    public final static int material_hour_suffix = 2131886567;
    public final static int material_minute_selection = 2131886568;
    public final static int material_minute_suffix = 2131886569;
    public final static int material_slider_range_end = 2131886570;
    public final static int material_slider_range_start = 2131886571;
    public final static int material_timepicker_am = 2131886572;
    public final static int material_timepicker_clock_mode_description = 2131886573;
    public final static int material_timepicker_hour = 2131886574;
    public final static int material_timepicker_minute = 2131886575;
    public final static int material_timepicker_pm = 2131886576;
    public final static int material_timepicker_select_time = 2131886577;
    public final static int material_timepicker_text_input_mode_description = 2131886578;
    /**
     * After a gap, the mtrl_ entries run without holes from 2131886591 to 2131886625. The two
     * nav_app_bar_ entries extend that run to 2131886627.
     */
    public final static int mtrl_badge_numberless_content_description = 2131886591;
    public final static int mtrl_chip_close_icon_content_description = 2131886592;
    public final static int mtrl_exceed_max_badge_number_content_description = 2131886593;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131886594;
    public final static int mtrl_picker_a11y_next_month = 2131886595;
    public final static int mtrl_picker_a11y_prev_month = 2131886596;
    public final static int mtrl_picker_announce_current_selection = 2131886597;
    public final static int mtrl_picker_cancel = 2131886598;
    public final static int mtrl_picker_confirm = 2131886599;
    public final static int mtrl_picker_date_header_selected = 2131886600;
    public final static int mtrl_picker_date_header_title = 2131886601;
    public final static int mtrl_picker_date_header_unselected = 2131886602;
    public final static int mtrl_picker_day_of_week_column_header = 2131886603;
    public final static int mtrl_picker_invalid_format = 2131886604;
    public final static int mtrl_picker_invalid_format_example = 2131886605;
    public final static int mtrl_picker_invalid_format_use = 2131886606;
    public final static int mtrl_picker_invalid_range = 2131886607;
    public final static int mtrl_picker_navigate_to_year_description = 2131886608;
    public final static int mtrl_picker_out_of_range = 2131886609;
    public final static int mtrl_picker_range_header_only_end_selected = 2131886610;
    public final static int mtrl_picker_range_header_only_start_selected = 2131886611;
    public final static int mtrl_picker_range_header_selected = 2131886612;
    public final static int mtrl_picker_range_header_title = 2131886613;
    public final static int mtrl_picker_range_header_unselected = 2131886614;
    public final static int mtrl_picker_save = 2131886615;
    public final static int mtrl_picker_text_input_date_hint = 2131886616;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131886617;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131886618;
    public final static int mtrl_picker_text_input_day_abbr = 2131886619;
    public final static int mtrl_picker_text_input_month_abbr = 2131886620;
    public final static int mtrl_picker_text_input_year_abbr = 2131886621;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131886622;
    public final static int mtrl_picker_toggle_to_day_selection = 2131886623;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131886624;
    public final static int mtrl_picker_toggle_to_year_selection = 2131886625;
    public final static int nav_app_bar_navigate_up_description = 2131886626;
    public final static int nav_app_bar_open_drawer_description = 2131886627;
    public final static int no_result_found = 2131886630;
    public final static int password_toggle_content_description = 2131886642;
    /**
     * The four path_password_ entries are consecutive, from 2131886643 to 2131886646, right after
     * password_toggle_content_description at 2131886642.
     */
    public final static int path_password_eye = 2131886643;
    public final static int path_password_eye_mask_strike_through = 2131886644;
    public final static int path_password_eye_mask_visible = 2131886645;
    public final static int path_password_strike_through = 2131886646;
    public final static int search_hint = 2131886752;
    public final static int search_menu_title = 2131886753;
    public final static int select_country = 2131886755;
    public final static int status_bar_notification_info_overflow = 2131886779;
    /**
     * The two ui_alert_action__ blank finals are not adjacent: the static block gives them
     * 2131886828 and 2131886831, three apart.
     */
    public final static int ui_alert_action__cancel;
    public final static int ui_alert_action__ok;

    /**
     * The nine underscore-prefixed fields are the only ones out of value order. They are declared
     * last, yet they receive the nine lowest values, from 2131886085 to 2131886113, all below the
     * first abc_ entry.
     */
    public final static int _days_abbreviated_format;
    public final static int _error_network;
    public final static int _hours_abbreviated_format;
    public final static int _microseconds_abbreviated_format;
    public final static int _milliseconds_abbreviated_format;
    public final static int _minute_format;
    public final static int _minutes_abbreviated_format;
    public final static int _nanoseconds_abbreviated_format;
    public final static int _seconds_abbreviated_format;

    static {
        // The order of assignments inside this block does not matter, since no value depends on
        // another. Each blank final must appear here exactly once, or the class fails to compile.
        _days_abbreviated_format = 2131886085;
        _error_network = 2131886094;
        _hours_abbreviated_format = 2131886099;
        _microseconds_abbreviated_format = 2131886103;
        _milliseconds_abbreviated_format = 2131886104;
        _minute_format = 2131886105;
        _minutes_abbreviated_format = 2131886106;
        _nanoseconds_abbreviated_format = 2131886108;
        _seconds_abbreviated_format = 2131886113;
        // alert__unknown_error__message gets 2131886309, which sits between
        // abc_toolbar_collapse_description at 2131886142 and appbar_scrolling_view_behavior at
        // 2131886320, matching its declared position.
        alert__unknown_error__message = 2131886309;
        global__button__ok = 2131886456;
        ui_alert_action__cancel = 2131886828;
        ui_alert_action__ok = 2131886831;
    }
}
